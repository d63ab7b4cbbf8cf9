import javax.microedition.lcdui.Graphics;

/**
 * What GameScreen2 draws between the floor and the walls; the per-frame work of the hero and the
 * enemies stays in their update().
 */
abstract class Actor {

	/**
	 * Does nothing by default; actors with their own per-frame work override it.
	 */
	void tick () {
	}

	abstract void draw ( Graphics g );
}
