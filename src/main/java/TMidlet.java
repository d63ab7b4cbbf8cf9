import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The class the phone starts. MainCanvas is built once; a start after a pause keeps it.
 */
public final class TMidlet extends MIDlet {

	static TMidlet midlet;
	private MainCanvas canvas;

	public TMidlet () {
		midlet = this;
	}

	protected final void startApp () {
		// startApp runs again after a pause; only the first call builds the canvas.
		if (canvas == null) {
			canvas = new MainCanvas();
			Display.getDisplay(this).setCurrent(canvas);
			canvas.start();
		}
	}

	protected final void pauseApp () {
	}

	protected final void destroyApp ( boolean unconditional ) {
		// Only stops the loop; GameUtil.exit is what closes the store.
		if (canvas != null)
			canvas.running = false;
	}
}
