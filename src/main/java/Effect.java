import javax.microedition.lcdui.Graphics;

/**
 * Small animated things: the menu's moving grid (13) and label marker (14).
 */
final class Effect {

	/** Set by reset() and after each milestone exit is placed. */
	static boolean spawnReady = true;
	static boolean lootPending;
	static int lastIndex = -1;
	static boolean noActors;

	int type;
	int posX;
	int posY;
	private int timer;

	Effect ( int type, int x, int y ) {
		this.type = type;
		posX = x;
		posY = y;
	}

	final void update () {
		timer++;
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

	final void draw ( Graphics g ) {
		if (type == 13) {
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
