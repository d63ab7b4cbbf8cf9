/*
 * JUnit tests that drive the game through the Phone helper and check the level flow in the static
 * state of GameScreen2, Hero, Level and MenuScreen. The phone starts once for the whole class.
 * Each test then calls play, which starts a new game and builds the chosen level at once, without
 * the score screen.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The level flow: exits, the milestone levels, the last level, and the pause menu's entries.
 */
public class LevelTest {

	@BeforeClass
	public static void startGame () throws Exception {
		Phone.start();
		Phone.frames(12);
	}

	/**
	 * Returns the first effect of type 5, the exit, or null when the level has none.
	 */
	static Effect exit () {
		for (int i = 0; i < GameScreen2.effects.size(); i++)
			if (((Effect)GameScreen2.effects.elementAt(i)).type == 5)
				return (Effect)GameScreen2.effects.elementAt(i);
		return null;
	}

	static void play ( int level ) {
		Phone.newGame();
		GameScreen2.level = level;
		MainCanvas.loader.load();
	}

	@Test
	public void theExitUnderABrickLeadsToTheNextLevelOnceNoEnemyIsLeft () {
		play(1);
		Effect exit = exit();
		assertEquals("hidden under a brick", 2, Level.tileAt(exit.posX / 24, exit.posY / 24).type);
		// Turned to floor, because the exit acts only on an odd cell type.
		Level.tileAt(exit.posX / 24, exit.posY / 24).type = 1;
		Phone.heroAt(exit.posX / 24, exit.posY / 24);
		Phone.frames(1);
		assertSame("enemies are left", MainCanvas.gameState, MainCanvas.currentScreen);
		GameScreen2.npcs.removeAllElements();
		Phone.frames(1);
		assertSame(MainCanvas.scoreScreen, MainCanvas.currentScreen);
		assertEquals(2, GameScreen2.level);
		// Forty frames let the score screen's counter reach 40 and build level 2, whose enemy
		// count is 2 + 2 / 3 = 2.
		Phone.frames(40);
		assertEquals(2 + 2 / 3, GameScreen2.npcs.size());
	}

	@Test
	public void milestoneLevelsEndWithTheInfoPanelAndAGem () {
		play(5);
		assertNull(exit());
		GameScreen2.npcs.removeAllElements();
		Phone.frames(1);
		assertEquals(1, Hero.gemCount);
		assertNotNull("the exit beside the spawn", exit());
		Phone.hold(-4, 3);
		// 36 is the spawn cell's centre: spawnIndex, columns + 1, is column 1, row 1, whose left
		// edge is 24, plus half of 24.
		assertEquals("the info panel holds the hero", 36, GameScreen2.player.posX);
		Phone.press(-5);
		Phone.hold(-4, 4);
		assertSame(MainCanvas.scoreScreen, MainCanvas.currentScreen);
		assertEquals(6, GameScreen2.level);
		Phone.frames(40);
		assertNotNull(exit());
	}

	@Test
	public void theLastLevelEndsWithTheClosingPanel () {
		play(18);
		GameScreen2.npcs.removeAllElements();
		Phone.frames(1);
		Phone.hold(-4, 4);
		assertTrue(GameScreen2.messageOpen);
		Phone.press(-5);
		assertSame(MainCanvas.gameState, MainCanvas.currentScreen);
		Phone.press(-7);
		assertSame(MainCanvas.menuScreen, MainCanvas.currentScreen);
	}

	@Test
	public void pauseMenuRestartsResumesSavesAndContinues () {
		play(3);
		int brick = 0;
		// Clears the first brick in row order; Level.build seeds its Random with the level number,
		// so a restart must bring the same brick back.
		while (((Tile)Level.tiles.elementAt(brick)).type != 2)
			brick++;
		((Tile)Level.tiles.elementAt(brick)).type = 1;
		Hero.keyCount = 2;
		Phone.hold(-2, 3);
		Phone.press(-6);
		Phone.press(-2);
		Phone.press(-5); // Restart level
		assertEquals(2, ((Tile)Level.tiles.elementAt(brick)).type);
		assertEquals(36, GameScreen2.player.posY);
		assertEquals(2, Hero.keyCount);
		Phone.press(-2);
		Phone.press(-2);
		Phone.press(-5); // Resume
		Phone.hold(-2, 3);
		assertTrue(GameScreen2.player.posY > 36);

		GameScreen2.points = 400;
		// Points are set above coinCap so that the last check can show the saved score held to
		// coinCap.
		MenuScreen.coinCap = 300;
		Phone.press(-6);
		Phone.press(-2);
		Phone.press(-5); // Save and quit
		assertSame(MainCanvas.menuScreen, MainCanvas.currentScreen);
		assertEquals(1, MenuScreen.mode);
		Phone.press(-2);
		Phone.press(-5); // Continue
		Phone.frames(8);
		assertSame("the same game", MainCanvas.gameState, MainCanvas.currentScreen);
		assertEquals(3, GameScreen2.level);

		Phone.press(-1); // Resume
		Phone.press(-5);
		Phone.press(-6);
		Phone.press(-2);
		Phone.press(-5); // Save and quit
		for (int i = 0; i < 4; i++)
			Phone.press(-2);
		Phone.press(-5); // Exit
		Phone.frames(8);
		// Reset before the new start so that the checks below can only pass by reading the save.
		GameScreen2.level = 1;
		GameScreen2.loadRequested = false;
		Hero.keyCount = 0;
		new MainCanvas();
		Phone.frames(10);
		Phone.press(-2);
		Phone.press(-5); // Continue after a new start
		Phone.frames(48);
		assertSame(MainCanvas.gameState, MainCanvas.currentScreen);
		assertEquals(3, GameScreen2.level);
		assertEquals(2, Hero.keyCount);
		assertEquals("the saved score is capped", 300, GameScreen2.points);
		// 11 columns by 15 rows make 165 cells.
		assertEquals(Level.columns * Level.rows, Level.tiles.size());
	}
}
