import javax.microedition.lcdui.Graphics;

/**
 * Base of every screen. MainCanvas runs the shown one each frame: updateInput, tick, paint.
 */
public abstract class KeyCanvas {

	static int screenWidth, screenHeight, centerX, centerY;

	/** Key flags in the slots MainCanvas fills: digits 0-9, star 10, pound 11, soft keys 12 and 13. */
	static boolean[] pressed = new boolean[21];

	static final int keyUp = 2;
	static final int keyDown = 8;
	static final int keyLeft = 4;
	static final int keyRight = 6;
	static final int keyFire = 5;
	static final int keyLeftSoft = 12;
	static final int keyRightSoft = 13;

	/**
	 * Screens call this at the end of updateInput, so each press acts only once.
	 */
	static void clearKeys () {
		for (int i = 0; i < pressed.length; i++)
			pressed[i] = false;
	}

	public final void show () {
		// MainCanvas runs whichever screen is current, so this screen takes over from the next
		// frame.
		MainCanvas.currentScreen = this;
	}

	public void updateInput () {
	}

	public void tick () {
	}

	public abstract void paint ( Graphics g );
}
