import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MoreGamesTest {

	@Test
	public void moreGamesEndsTheGame () throws Exception {
		Phone.start();
		Phone.frames(12);
		Phone.press(-1);
		Phone.press(-1); // up from New game, past Exit, to More games
		Phone.press(-5);
		Phone.frames(6);
		// After More games, TMidlet is no longer the current MIDlet.
		assertNotSame(TMidlet.midlet, MIDletBridge.getCurrentMIDlet());
		assertEquals("nothing was saved", null, GameUtil.readRecord("boom"));
	}
}
