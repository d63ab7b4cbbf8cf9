import javax.microedition.lcdui.Graphics;

final class Enemy extends Particle {
	static boolean alert;
	int width, height;
	boolean hitThisFrame;

	final void update () {
	}

	final void draw ( Graphics g ) {
	}
}
