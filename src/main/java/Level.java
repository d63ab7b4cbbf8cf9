import java.util.Random;
import java.util.Vector;

/**
 * The current level's cells, row by row, made from the level number.
 */
final class Level {
	static Vector tiles = new Vector();
	static final int columns = 11;
	static final int rows = 15;
	static int widthPx, heightPx;
	static int maxCameraX, maxCameraY;
	static int spawnIndex;

	static void reset () {
		tiles.removeAllElements();
	}

	static Tile tileAt ( int column, int row ) {
		// Row-major with no bounds check: a column of 11 or more reads a cell of the next row.
		return (Tile)tiles.elementAt(row * columns + column);
	}

	/**
	 * Walls round the border and on every other cell, bricks on part of the rest with the spawn
	 * corner kept free, the enemies, and the exit under a brick but on the milestone levels.
	 */
	static void build ( int number ) {
		// Seeded with the level number, so a level is rebuilt with the same bricks, enemies and
		// exit each time.
		Random random = new Random(number);
		reset();
		widthPx = columns * Tile.tileWidth;
		heightPx = rows * Tile.tileHeight;
		// Negative when the level is smaller than the screen, which is 264 by 360 px here.
		maxCameraX = widthPx - KeyCanvas.screenWidth;
		maxCameraY = heightPx - KeyCanvas.screenHeight;
		// Index 12 is row 1, column 1, the first floor cell inside the border.
		spawnIndex = columns + 1;
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				int type = 1;
				// Even rows and even columns meet in a grid of pillars.
				if (row == 0 || column == 0 || row == rows - 1 || column == columns - 1 || (row % 2 == 0 && column % 2 == 0))
					type = 0;
				else if (row + column > 3 && random.nextInt(100) < 40)
					type = 2;
				tiles.addElement(new Tile(column * Tile.tileWidth, row * Tile.tileHeight, type));
			}
		}
		// Level 1 gets 2 enemies and level 18 gets 8. The loop draws until enough cells qualify.
		for (int count = 2 + number / 3; count > 0;) {
			Tile t = (Tile)tiles.elementAt(random.nextInt(tiles.size()));
			// (x + y) / 24 equals column + row, so enemies start more than six steps from the
			// spawn.
			if (t.type == 1 && (t.x + t.y) / Tile.tileWidth > 6) {
				Enemy e = new Enemy(t.x, t.y);
				GameScreen2.npcs.addElement(e);
				GameScreen2.actors.addElement(e);
				count--;
			}
		}
		if (number != 5 && number != 10 && number != 15 && number != 18) {
			Tile t;
			do {
				t = (Tile)tiles.elementAt(random.nextInt(tiles.size()));
			} while (t.type != 2);
			GameScreen2.effects.addElement(new Effect(5, t.x, t.y));
		}
	}
}
