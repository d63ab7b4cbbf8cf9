import javax.microedition.lcdui.Graphics;

final class SpriteObject {
	int life;

	final void update () {
	}

	final void draw ( Graphics g ) {
	}
}
