/**
 * The view's top left in level pixels, and the eased position GameScreen2 keeps beside it.
 */
final class Camera {
	/**
	 * Static, so there is one view per run, shared by every class that reads it.
	 */
	static int x, y;
	static int smoothX, smoothY;
	static int stepX, stepY;
	static int remainderX, remainderY;
}
