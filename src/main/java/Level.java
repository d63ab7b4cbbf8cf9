import java.util.Vector;

/**
 * The current level's cells, row by row.
 */
final class Level {
	static Vector tiles = new Vector();
	static final int columns = 11;
	static int widthPx, heightPx;
	static int maxCameraX, maxCameraY;
	static int spawnIndex;

	static void reset () {
		tiles.removeAllElements();
	}
}
