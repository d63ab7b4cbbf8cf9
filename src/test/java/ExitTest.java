import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit saves the game and ends it; the next start reads the save back.
 */
public class ExitTest {

	@Test
	public void exitSavesAndTheNextStartRestoresTheGame () throws Exception {
		Phone.start();
		Phone.frames(12);
		GameScreen2.level = 7;
		GameScreen2.points = 1234;
		Hero.lives = 2;
		Hero.keyCount = 3;
		Hero.hasArmor = true;
		Hero.power = 4;
		// Up from the first entry wraps to Exit, the last one.
		Phone.press(-1); // from New game up to Exit
		Phone.press(-5);
		Phone.frames(8);
		// Once the MIDlet has ended, the emulator no longer reports it as the current one.
		assertNotSame("the game has ended", TMidlet.midlet, MIDletBridge.getCurrentMIDlet());

		// Overwritten so the checks below can only pass if the values come from the save.
		GameScreen2.level = 1;
		GameScreen2.points = 0;
		Hero.lives = 3;
		Hero.keyCount = 0;
		Hero.hasArmor = false;
		new MainCanvas();
		// Mode 1 is the menu with Continue.
		assertEquals(1, MenuScreen.mode);
		assertEquals(7, GameScreen2.level);
		assertEquals(1234, GameScreen2.points);
		assertEquals(2, Hero.lives);
		assertEquals(3, Hero.keyCount);
		assertTrue(Hero.hasArmor);
		assertEquals(4, Hero.power);
	}
}
