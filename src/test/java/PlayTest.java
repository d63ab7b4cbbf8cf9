/*
 * Plays level 1 through the phone's own frame loop: each test builds a maze situation with Phone's
 * helpers, drives it with key presses and held keys, then checks the static fields of Hero,
 * GameScreen2, Level and Camera. One emulator is started for the whole class, so state carries
 * between tests; most tests therefore begin with Phone.newGame and Phone.clearMaze. Key -3 moves
 * left, -4 right, -2 down, -1 up and -5 fires or selects, as the asserted positions show.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Play on level 1: the maze, walking, bombs, pickups and the item grid, hits and the map view.
 */
public class PlayTest {

	@BeforeClass
	public static void startGame () throws Exception {
		Phone.start();
		Phone.frames(12);
	}

	/**
	 * Counts only effects of type 1, so pickups (type 2) in the same list are not taken for bombs.
	 */
	static int bombs () {
		int count = 0;
		for (int i = 0; i < GameScreen2.effects.size(); i++)
			if (((Effect)GameScreen2.effects.elementAt(i)).type == 1)
				count++;
		return count;
	}

	@Test
	public void newGameShowsTheLevelScreenThenTheMaze () {
		// Shows the menu without moving its cursor, so the single select relies on the cursor
		// already standing on New game.
		MainCanvas.menuScreen.show();
		Phone.press(-5);
		Phone.frames(8);
		assertSame(MainCanvas.scoreScreen, MainCanvas.currentScreen);
		Phone.frames(40);
		assertSame(MainCanvas.gameState, MainCanvas.currentScreen);
		assertEquals(Level.columns * Level.rows, Level.tiles.size());
		assertEquals(2, GameScreen2.npcs.size());
		assertTrue(GameScreen2.actors.contains(GameScreen2.player));
		// The start cell (1,1) holds the hero at its centre, 36 on both axes, as Phone.heroAt
		// places him.
		assertEquals(36, GameScreen2.player.posX);
		assertEquals(36, GameScreen2.player.posY);
	}

	@Test
	public void wallsPillarsAndBricksStopTheHeroAndCorridorsLetHimTurn () {
		Phone.newGame();
		Phone.clearMaze();
		Hero p = GameScreen2.player;
		Phone.hold(-3, 5);
		assertTrue("the border wall", p.posX - Tile.bodyHalf >= Tile.tileWidth);
		Phone.hold(-4, 60);
		// Sixty frames to the right carry him to the last open column, where his right edge stops
		// at 240.
		assertTrue(p.posX > 220 && p.posX + Tile.bodyHalf <= 240);
		assertEquals("the camera follows as far as the level goes", Level.maxCameraX, Camera.x);
		Level.tileAt(9, 5).type = 2;
		// The brick at (9,5) stops the walk down, so his bottom edge stays at 120 and his centre
		// above 100.
		Phone.hold(-2, 60);
		assertTrue("the brick", p.posY > 100 && p.posY + Tile.bodyHalf <= 120);
		Phone.hold(-3, 10);
		assertTrue("the pillar", p.posX - Tile.bodyHalf >= 216);
		// Stepping up a little lines him up with a corridor, so the next walk left passes below
		// 200.
		Phone.hold(-1, 6);
		Phone.hold(-3, 10);
		assertTrue("the side corridor", p.posX < 200);

		Hero.passesBricks = true;
		Phone.heroAt(9, 4);
		Phone.hold(-2, 5);
		assertTrue("a scroll walks through bricks", p.posY > 120);
		assertTrue(Hero.inBrick);
	}

	@Test
	public void aBombBreaksTheBricksAndEnemiesInReach () {
		Phone.newGame();
		Phone.clearMaze();
		Phone.heroAt(3, 1);
		Level.tileAt(4, 1).type = 2;
		Level.tileAt(3, 3).type = 2;
		Phone.enemyAt(3, 2);
		// The second press tests that a bomb already placed blocks another one.
		Phone.press(-5);
		Phone.press(-5);
		assertEquals("one bomb at a time", 1, bombs());
		// The hero walks away first, then 40 frames let the bomb burn out; he stays at three
		// lives.
		Phone.hold(-3, 12);
		Phone.frames(40);
		assertEquals(0, bombs());
		assertEquals(0, GameScreen2.npcs.size());
		// One enemy at 100 points raises both the score and the coin cap from 0 to 100.
		assertEquals(100, GameScreen2.points);
		assertEquals(100, MenuScreen.coinCap);
		assertEquals(1, Level.tileAt(4, 1).type);
		// The brick two cells below the bomb survives while the enemy one cell below dies, so the
		// flames reach a single cell here.
		assertEquals("out of reach", 2, Level.tileAt(3, 3).type);
		assertEquals("the hero stood clear", 3, Hero.lives);

		Hero.twoBombs = true;
		Phone.press(-5);
		Phone.press(-5);
		Phone.press(-5);
		assertEquals("two with a coin", 2, bombs());
	}

	@Test
	public void bombsStopTheHeroOnceHeIsOffThemUnlessHeCanJump () {
		Phone.newGame();
		Phone.clearMaze();
		Phone.press(-5);
		Phone.hold(-4, 8);
		Hero p = GameScreen2.player;
		int x = p.posX;
		Phone.hold(-3, 8);
		// Walking back, the bomb he dropped in the start cell keeps his left edge at 48 or beyond.
		assertTrue(p.posX - Tile.bodyHalf >= 48);
		Hero.hasJump = true;
		Phone.hold(-3, 8);
		assertTrue(p.posX < x - 24);
	}

	@Test
	public void pickupsAndTheItemGrid () {
		Phone.newGame();
		Phone.clearMaze();
		Effect trap = new Effect(2, 24, 72);
		trap.item = 7;
		GameScreen2.effects.addElement(trap);
		// Three frames down leave the trap at (24,72) still out of reach; one frame with the
		// magnet then collects it.
		Phone.hold(-2, 3);
		assertEquals("a cell away", 0, Hero.trapCount);
		Hero.hasMagnet = true;
		Phone.frames(1);
		assertEquals("a shield reaches it", 1, Hero.trapCount);
		Phone.hold(-1, 3);
		Effect key = new Effect(2, 48, 24);
		key.item = 1;
		GameScreen2.effects.addElement(key);
		Phone.hold(-4, 3);
		assertEquals(1, Hero.keyCount);
		assertFalse(GameScreen2.effects.contains(key));

		Phone.press(-6);
		// Inside the grid, -4 steps right one slot and -5 uses the item under the cursor.
		Phone.press(-5); // Items
		Phone.press(-4);
		Phone.press(-5);
		assertEquals("the key raises the flames' reach", 2, Hero.power);
		assertEquals(0, Hero.keyCount);

		Hero.potionCount = 2;
		Phone.press(-4);
		Phone.press(-4);
		Phone.press(-5);
		assertTrue(Hero.hasShield);
		Phone.press(-5);
		Phone.press(-5); // the first press only closes the denial
		// Of two potions, the first use sets the shield and the second is refused, leaving one.
		assertEquals("a held potion is denied", 1, Hero.potionCount);

		Phone.press(-3); // the bomb slot is empty
		Phone.press(-5);
		Phone.press(-7);
		assertSame(MainCanvas.gameState, MainCanvas.currentScreen);
		Phone.press(-5);
		Phone.press(-6);
		assertSame("the shortage's confirm opens the shop", MainCanvas.gameScreen, MainCanvas.currentScreen);
		// The bomb slot's shortage opens the shop in mode 2, while the potion slot's opens mode 3.
		assertEquals(2, MainCanvas.gameScreen.mode);
	}

	@Test
	public void hitsCostLivesAndTheLastOneEndsTheGame () {
		Phone.newGame();
		Phone.clearMaze();
		GameScreen2.points = 120;
		Hero.power = 3;
		Enemy e = Phone.enemyAt(1, 1);
		Phone.frames(1);
		// One touch from the enemy on his cell: lives 3 to 2, power 3 to 2 and points 120 to 70, a
		// cost of 50.
		assertEquals(2, Hero.lives);
		assertEquals(2, Hero.power);
		assertEquals(70, GameScreen2.points);
		assertFalse("the hero blinks", Hero.visible);
		GameScreen2.npcs.removeElement(e);
		Phone.frames(1);
		assertTrue(Hero.visible);
		Phone.frames(20);

		Hero.hasShield = true;
		GameScreen2.sprites.addElement(new SpriteObject(24, 24));
		Phone.frames(1);
		assertEquals("a potion keeps flames off", 2, Hero.lives);
		Hero.hasShield = false;
		Phone.frames(1);
		assertEquals("a flame costs what a touch does", 1, Hero.lives);
		// The flame costs the same 50, so points go from 70 to 20.
		assertEquals(20, GameScreen2.points);
		Phone.frames(20);

		Hero.hasArmor = true;
		for (int i = 0; i < 4; i++) {
			GameScreen2.sprites.addElement(new SpriteObject(24, 24));
			// Twenty-two frames pass after each flame before the next one is added.
			Phone.frames(22);
		}
		assertEquals("the armour takes four hits", 0, Hero.lives);
		assertFalse(Hero.hasArmor);

		Phone.enemyAt(1, 1);
		Phone.frames(1);
		Phone.press(-6);
		Phone.frames(21);
		Phone.press(-7);
		assertSame("game over leads to the menu", MainCanvas.menuScreen, MainCanvas.currentScreen);
		assertEquals(0, MenuScreen.mode);
	}

	@Test
	public void theMapViewPansAndCloses () {
		Phone.newGame();
		Phone.press(-7);
		Phone.hold(-4, 10);
		Phone.hold(-2, 10);
		// Ten held frames on each axis move the map camera to 30, three per frame, while the hero
		// stays put.
		assertEquals(30, Camera.x);
		assertEquals(30, Camera.y);
		assertEquals("the hero stays", 36, GameScreen2.player.posX);
		Phone.press(-7);
		assertEquals(0, Camera.x);
	}
}
