import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The splash, the title menu, Options and Help, as a player reaches them.
 */
public class MenuTest {

	@BeforeClass
	public static void startGame () throws Exception {
		Phone.start();
		Phone.frames(12);
	}

	/** Where the menu's cursor stands: each choice leaves it on the entry chosen. */
	private static int cursor = 0;

	/** Moves the cursor down to an entry of the mode-0 menu, then selects it. */
	static void choose ( int entry ) {
		// The menu has five entries and the cursor wraps, so the presses down are the distance mod
		// 5. From 2 to entry 1 that is (1 - 2 + 5) % 5 = 4. The +5 keeps the left side
		// non-negative, since Java's % keeps the sign.
		for (int i = 0; i < (entry - cursor + 5) % 5; i++)
			Phone.press(-2);
		cursor = entry;
		Phone.press(-5);
		// The chosen entry runs only after the title animation, which needs more than 3 frames and
		// at most 8.
		Phone.frames(8);
	}

	@Test
	public void startShowsTheMenuWithTheTitleTune () {
		assertSame(MainCanvas.menuScreen, MainCanvas.currentScreen);
		assertEquals(0, MenuScreen.mode);
		assertTrue(MusicPlayer.playing);
	}

	@Test
	public void cursorWrapsAndFireRunsTheEntryAfterTheAnimation () {
		// 5 - cursor presses down wrap the cursor past the last entry to New game, entry 0.
		for (int i = cursor; i < 5; i++)
			Phone.press(-2);
		Phone.press(-1); // from New game up to Exit
		Phone.press(-2); // and down again to New game
		Phone.press(-2);
		// Options is entry 1. The later tests count from the cursor, so it must match where the
		// presses left it.
		cursor = 1;
		Phone.press(-5);
		Phone.frames(3);
		assertSame("the title animation plays first", MainCanvas.menuScreen, MainCanvas.currentScreen);
		Phone.frames(5);
		assertSame(MainCanvas.optionsScreen, MainCanvas.currentScreen);
		Phone.press(-7);
	}

	@Test
	public void volumeChangesWithinItsRangeAndStays () {
		choose(1);
		assertSame(MainCanvas.optionsScreen, MainCanvas.currentScreen);
		Phone.press(-3);
		Phone.press(-3);
		assertEquals(1, MusicPlayer.volume);
		// Seven raises from 1 would give 8, but the volume stops at 5.
		for (int i = 0; i < 7; i++)
			Phone.press(-4);
		assertEquals(5, MusicPlayer.volume);
		Phone.press(-7);
		assertSame(MainCanvas.menuScreen, MainCanvas.currentScreen);
		// Reopening Options shows that closing it kept the volume.
		choose(1);
		assertEquals(5, MusicPlayer.volume);
		Phone.press(-7);
	}

	@Test
	public void helpReturnsToTheMenu () {
		choose(2);
		assertSame(MainCanvas.helpScreen, MainCanvas.currentScreen);
		// Fire does not leave Help; only -7 does.
		Phone.press(-5);
		assertSame(MainCanvas.helpScreen, MainCanvas.currentScreen);
		Phone.press(-7);
		assertSame(MainCanvas.menuScreen, MainCanvas.currentScreen);
	}
}
