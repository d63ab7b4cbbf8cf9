import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Small animated things: in play the bomb (1, at its cell's centre), a pickup (2) and the exit (5),
 * both at their cell's top left; on the menu the moving grid (13) and the label marker (14).
 */
final class Effect {

	/** Set by reset() and by each level's load; cleared once a milestone exit is placed. */
	static boolean spawnReady = true;
	static boolean lootPending;
	static int lastIndex = -1;
	static boolean noActors;

	/** A bomb's fuse, about two seconds. */
	static final int fuse = 40;
	/**
	 * Unseeded, unlike the level's layout, so pickups differ from run to run.
	 */
	private static Random random = new Random();

	int type;
	int posX;
	int posY;
	/** A pickup's grid slot. */
	int item;
	int timer;
	/**
	 * Stays false while the hero still stands on the bomb he dropped, so he can walk off it first.
	 */
	private boolean heroOff;

	Effect ( int type, int x, int y ) {
		this.type = type;
		posX = x;
		posY = y;
	}

	final void update () {
		timer++;
		Hero p = GameScreen2.player;
		if (type == 1) {
			// Once the hero has stepped off, the bomb stops him unless he can walk over bombs.
			if (!Tile.holdsHero(p.posX, p.posY, posX - Tile.tileWidth / 2, posY - Tile.tileHeight / 2, 0))
				heroOff = true;
			// A bomb's posX, posY is its cell's centre, so going back half a tile gives the cell's
			// top left that block expects.
			if (heroOff && !Hero.hasJump)
				Tile.block(posX - Tile.tileWidth / 2, posY - Tile.tileHeight / 2);
			// A flame over the bomb sets timer to fuse, so a bomb caught in a blast goes off on
			// its next update.
			if (timer >= fuse)
				explode();
		}
		else if (type == 2) {
			// The magnet widens the pickup's cell by a whole tile each way, so the item is
			// collected from the next cell.
			if (Tile.holdsHero(p.posX, p.posY, posX, posY, Hero.hasMagnet ? Tile.tileWidth : 0)) {
				Hero.addItem(item);
				GameScreen2.effects.removeElement(this);
			}
		}
		else if (type == 5) {
			// The exit works once its brick is gone and no enemy is left.
			if (GameScreen2.npcs.size() == 0 && Level.tileAt(posX / Tile.tileWidth, posY / Tile.tileHeight).type % 2 != 0
					&& GameUtil.overlaps(p.posX, p.posY, 1, 1, posX, posY, Tile.tileWidth, Tile.tileHeight)) {
				// Level 18 is the last; it opens the closing panel instead of going on to a score
				// screen.
				if (GameScreen2.level == 18)
					GameScreen2.messageOpen = true;
				else {
					// The next level is built by ScoreScreen's tick once that screen is shown, not
					// here.
					GameScreen2.level++;
					MainCanvas.scoreScreen.show();
				}
			}
		}
		if (type == 13) {
			// The grid drifts down and right and wraps by its own span, so it stays seamless.
			int spanX = (KeyCanvas.screenWidth / 55 + 2) * 55;
			int spanY = (KeyCanvas.screenHeight / 55 + 2) * 55;
			posX++;
			posY++;
			if (posX > spanX - 55)
				posX -= spanX;
			if (posY > spanY - 55)
				posY -= spanY;
		}
	}

	/**
	 * Flames over the bomb's cell and up to Hero.power cells each way; walls stop them, and the
	 * first brick each way breaks and may leave a pickup.
	 */
	private void explode () {
		GameScreen2.effects.removeElement(this);
		// Integer division of the centre gives the bomb's cell.
		int column = posX / Tile.tileWidth;
		int row = posY / Tile.tileHeight;
		GameScreen2.sprites.addElement(new SpriteObject(column * Tile.tileWidth, row * Tile.tileHeight));
		// Directions are indexes into Enemy.stepX and stepY: up, down, left, right.
		for (int direction = 0; direction < 4; direction++) {
			for (int reach = 1; reach <= Hero.power; reach++) {
				Tile t = Level.tileAt(column + reach * Enemy.stepX[direction], row + reach * Enemy.stepY[direction]);
				// Border cells are walls, so this break also keeps tileAt inside the grid.
				if (t.type == 0)
					break;
				GameScreen2.sprites.addElement(new SpriteObject(t.x, t.y));
				// The brick burns, turns to floor and stops the flame in that direction.
				if (t.type == 2) {
					t.type = 1;
					// One brick in three leaves a pickup.
					if (random.nextInt(3) == 0) {
						Effect pickup = new Effect(2, t.x, t.y);
						// Slots 0 to 7 match the icons in draw and GameData.itemDescriptions.
						pickup.item = random.nextInt(8);
						GameScreen2.effects.addElement(pickup);
					}
					break;
				}
			}
		}
	}

	final void draw ( Graphics g ) {
		if (type == 1) {
			// Flashes on every other frame during the last 10 frames of the fuse.
			g.setColor(timer > fuse - 10 && timer % 2 == 0 ? 0xff4000 : 0x202020);
			g.fillArc(posX - 9, posY - 9, 18, 18, 0, 360);
		}
		else if (type == 2) {
			Image[] icons = {Images.coinIcon, Images.keyIcon, Images.bombIcon, Images.potionIcon, Images.scrollIcon, Images.shieldIcon, Images.boostIcon, Images.trapIcon};
			// Takes the 24 px square at y 24 of the icon image.
			g.drawRegion(icons[item], 0, 24, 24, 24, 0, posX, posY, Graphics.TOP | Graphics.LEFT);
		}
		else if (type == 5) {
			g.setColor(0x203080);
			g.fillRect(posX + 3, posY + 2, Tile.tileWidth - 6, Tile.tileHeight - 2);
			g.setColor(0xf0e060);
			g.fillRect(posX + 15, posY + 12, 3, 3);
		}
		else if (type == 13) {
			g.setColor(0x8cd6f8);
			g.fillRoundRect(posX + 8, posY + 8, 39, 39, 12, 12);
		}
		else if (type == 14) {
			// A marker that bobs left and right beside the selected label.
			int x = posX - (timer >> 1) % 4;
			g.setColor(0xc02020);
			g.fillTriangle(x - 8, posY - 15, x - 8, posY - 3, x, posY - 9);
		}
	}
}
