import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Walks the corridors and turns at random where a wall, brick or bomb stops it. Its body is drawn
 * size px square; width and height are chosen so that Hero.update's contact test fires when that
 * body touches the hero's figure on screen.
 */
final class Enemy extends Particle {
	static boolean alert;

	static final int size = 18;
	private static final int speed = 2;
	/** One cell up, down, left, right. */
	static final int[] stepX = {0, 0, -1, 1};
	static final int[] stepY = {-1, 1, 0, 0};
	private static Random random = new Random();

	/**
	 * 34 px rather than the 18 px body, so the box Hero.update tests is larger than what is drawn.
	 */
	int width = size + 16;
	int height = size + 16;
	boolean hitThisFrame;
	private int direction;

	/** Starts on the cell whose top left is x, y. */
	Enemy ( int x, int y ) {
		// Puts the centre (posX + width / 2 + 5) on the cell's centre. Example: x 48 gives posX
		// 38, and centerX() is 38 + 17 + 5 = 60.
		posX = x + Tile.tileWidth / 2 - (width / 2 + 5);
		posY = y + Tile.tileHeight / 2 - (height / 2 + 1);
		direction = random.nextInt(4);
	}

	/** The body's centre. */
	final int centerX () {
		return posX + width / 2 + 5;
	}

	final int centerY () {
		return posY + height / 2 + 1;
	}

	final void update () {
		int x = centerX();
		int y = centerY();
		// Only on a cell's centre can it turn; it keeps on while the next cell is free.
		if (x % Tile.tileWidth == Tile.tileWidth / 2 && y % Tile.tileHeight == Tile.tileHeight / 2) {
			int column = x / Tile.tileWidth;
			int row = y / Tile.tileHeight;
			// Tries all four directions from a random start. If all four are blocked, it stands
			// still this frame.
			if (blocked(column + stepX[direction], row + stepY[direction])) {
				int first = random.nextInt(4);
				for (int i = 0; i < 4; i++) {
					direction = (first + i) % 4;
					if (!blocked(column + stepX[direction], row + stepY[direction]))
						break;
				}
				if (blocked(column + stepX[direction], row + stepY[direction]))
					return;
			}
		}
		posX += stepX[direction] * speed;
		posY += stepY[direction] * speed;
	}

	private static boolean blocked ( int column, int row ) {
		// Even types are solid, so walls and bricks both block.
		if (Level.tileAt(column, row).type % 2 == 0)
			return true;
		for (int i = 0; i < GameScreen2.effects.size(); i++) {
			Effect e = (Effect)GameScreen2.effects.elementAt(i);
			// A bomb's posX is its cell's centre, so division gives its cell.
			if (e.type == 1 && e.posX / Tile.tileWidth == column && e.posY / Tile.tileHeight == row)
				return true;
		}
		return false;
	}

	/** True when the body meets the cell at x, y. */
	final boolean touches ( int x, int y ) {
		// Tests the drawn 18 px body, not width and height, so flames hit only what is seen.
		return GameUtil.overlaps(centerX() - size / 2, centerY() - size / 2, size, size, x, y, Tile.tileWidth, Tile.tileHeight);
	}

	final void draw ( Graphics g ) {
		int x = centerX() - size / 2;
		int y = centerY() - size / 2;
		g.setColor(0x8020a0);
		g.fillRoundRect(x, y, size, size, 8, 8);
		g.setColor(0xffffff);
		g.fillRect(x + 4, y + 5, 4, 4);
		g.fillRect(x + 10, y + 5, 4, 4);
	}
}
