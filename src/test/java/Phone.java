import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless host, stops its loop and runs its frames by hand.
 */
final class Phone {

	static MainCanvas canvas;
	private static Image screen;

	static void start () throws Exception {
		Headless.main(new String[] {"--usesystemclassloader", "TMidlet"});
		// Waits up to 100 × 50 ms = 5 s for the canvas. If it never shows, canvas stays null and
		// the next line throws.
		for (int i = 0; i < 100 && canvas == null; i++) {
			Thread.sleep(50);
			canvas = (MainCanvas)Display.getDisplay(TMidlet.midlet).getCurrent();
		}
		// With the loop stopped, only frames() moves the game. The sleep gives a frame already
		// under way time to end.
		canvas.running = false;
		Thread.sleep(200);
		screen = Image.createImage(KeyCanvas.screenWidth, KeyCanvas.screenHeight);
	}

	/** Runs n frames as the loop does: input, tick, paint. */
	static void frames ( int n ) {
		for (int i = 0; i < n; i++) {
			MainCanvas.currentScreen.updateInput();
			MainCanvas.currentScreen.tick();
			MainCanvas.currentScreen.paint(screen.getGraphics());
		}
	}

	/** Presses a key for one frame, then lets it go for another. */
	static void press ( int keyCode ) {
		// Releasing after one frame lets updateInput see the key down for exactly one frame, so
		// one press is one step.
		canvas.keyPressed(keyCode);
		frames(1);
		canvas.keyReleased(keyCode);
		frames(1);
	}

	/** Holds a key for n frames, then lets it go for one. */
	static void hold ( int keyCode, int n ) {
		canvas.keyPressed(keyCode);
		frames(n);
		canvas.keyReleased(keyCode);
		frames(1);
	}

	/** A new game at level 1, as the menu's New game starts it, in play. */
	static void newGame () {
		MainCanvas.gameState.reset();
		MainCanvas.scoreScreen.show();
		// Forty frames carry the game past the level screen into play.
		frames(40);
	}

	/** Empties the maze of bricks, enemies, bombs, pickups and the exit. */
	static void clearMaze () {
		for (int i = 0; i < Level.tiles.size(); i++) {
			Tile t = (Tile)Level.tiles.elementAt(i);
			// Bricks (type 2) become type 1, which is what a blast leaves behind.
			if (t.type == 2)
				t.type = 1;
		}
		GameScreen2.npcs.removeAllElements();
		GameScreen2.actors.removeAllElements();
		// The hero has to stay among the actors.
		GameScreen2.actors.addElement(GameScreen2.player);
		GameScreen2.effects.removeAllElements();
	}

	static Enemy enemyAt ( int column, int row ) {
		// Unlike heroAt, this puts the enemy at the cell's top-left corner.
		Enemy e = new Enemy(column * Tile.tileWidth, row * Tile.tileHeight);
		GameScreen2.npcs.addElement(e);
		GameScreen2.actors.addElement(e);
		return e;
	}

	/** Puts the hero on the centre of a cell. */
	static void heroAt ( int column, int row ) {
		GameScreen2.player.posX = column * Tile.tileWidth + Tile.tileWidth / 2;
		GameScreen2.player.posY = row * Tile.tileHeight + Tile.tileHeight / 2;
	}
}
