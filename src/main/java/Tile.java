import javax.microedition.lcdui.Graphics;

final class Tile {
	static final int tileWidth = 24;
	static final int tileHeight = 24;
	int x, y, type;

	final void update () {
	}

	final void draw ( Graphics g ) {
	}
}
