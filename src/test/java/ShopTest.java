/*
 * Drives the shop and its payment screen: a test reaches the shop from a shortage prompt, the
 * pause menu or the game-over panel, then buys offers through buy. The payment goes out through
 * the test Connection, whose static accepting flag decides whether sending succeeds, and the tests
 * check which lives, points, coin cap and boosts follow. The flag is shared, so a test that sets
 * it to true sets it back to false.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/**
 * The shop and its payment: only a sent message gives goods or points.
 */
public class ShopTest {

	@BeforeClass
	public static void startGame () throws Exception {
		Phone.start();
		Phone.frames(12);
	}

	/** A new game at its game-over panel, and the shop opened from there. */
	static void shopAfterGameOver () {
		Phone.newGame();
		Phone.clearMaze();
		Hero.lives = 0;
		// With lives already at 0, this hit ends the game; 21 frames later the panel's key opens
		// the shop in mode 8.
		Hero.hit();
		Phone.frames(21);
		Phone.press(-6);
	}

	/** Buys one offer of the shop and comes back to it. */
	static boolean buy ( int offer ) {
		for (int i = 0; i < offer; i++)
			Phone.press(-2);
		Phone.press(-5);
		assertSame(MainCanvas.pauseScreen, MainCanvas.currentScreen);
		// Read before the second press, which leaves the payment screen for the shop.
		boolean rewarded = MainCanvas.pauseScreen.rewarded;
		Phone.press(-5);
		assertSame(MainCanvas.gameScreen, MainCanvas.currentScreen);
		// Steps the cursor back up to the first offer, so the next call counts from there.
		for (int i = 0; i < offer; i++)
			Phone.press(-1);
		return rewarded;
	}

	@Test
	public void theShopOpensFromTheShortageTheGameOverAndThePauseMenu () {
		Phone.newGame();
		Phone.press(-6);
		Phone.press(-5); // Items
		Phone.press(-4);
		Phone.press(-4);
		Phone.press(-4); // the empty potion slot
		Phone.press(-5);
		Phone.press(-6);
		assertSame(MainCanvas.gameScreen, MainCanvas.currentScreen);
		assertEquals(3, MainCanvas.gameScreen.mode);
		Phone.press(-7);
		assertSame(MainCanvas.gameState, MainCanvas.currentScreen);
		Phone.press(-7); // closes the grid
		Phone.press(-2);
		Phone.press(-2);
		Phone.press(-5); // Shop
		assertSame(MainCanvas.gameScreen, MainCanvas.currentScreen);
		assertEquals("as it was", 3, MainCanvas.gameScreen.mode);
		Phone.press(-7);

		shopAfterGameOver();
		assertSame(MainCanvas.gameScreen, MainCanvas.currentScreen);
		assertEquals(8, MainCanvas.gameScreen.mode);
	}

	@Test
	public void aRefusedMessageGivesNothing () {
		Connection.accepting = false;
		shopAfterGameOver();
		GameScreen2.points = 200;
		for (int offer = 0; offer < 4; offer++)
			assertFalse(buy(offer));
		assertEquals(0, Hero.lives);
		assertEquals(200, GameScreen2.points);
	}

	@Test
	public void aSentMessageGivesExactlyItsOffer () {
		Connection.accepting = true;
		shopAfterGameOver();
		int points = GameScreen2.points;
		int cap = MenuScreen.coinCap;
		assertTrue(buy(0));
		assertEquals(3, Hero.lives);
		assertEquals("sms://6555", Connection.number);
		assertEquals("GO BUY 6", Connection.text);
		assertEquals(points, GameScreen2.points);

		int[] bonus = {500, 1000, 1500};
		String[] numbers = {"sms://6555", "sms://6655", "sms://6755"};
		for (int i = 0; i < 3; i++) {
			assertTrue(buy(i + 1));
			points += bonus[i];
			cap += bonus[i];
			assertEquals(points, GameScreen2.points);
			assertEquals(cap, MenuScreen.coinCap);
			assertEquals(numbers[i], Connection.number);
		}
		assertEquals(3, Hero.lives);

		// Offer 0 in mode 6 grants one boost instead of lives.
		MainCanvas.gameScreen.mode = 6;
		assertTrue(buy(0));
		assertEquals(1, Hero.boostCount);
		Phone.press(-7);
		assertSame(MainCanvas.gameState, MainCanvas.currentScreen);
		Phone.frames(1);
		Phone.hold(-4, 3);
		assertTrue("the game goes on", GameScreen2.player.posX > 36);
		Connection.accepting = false;
	}
}
