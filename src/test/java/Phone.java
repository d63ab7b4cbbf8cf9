import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless host, stops its loop and runs its frames by hand.
 */
final class Phone {

	static MainCanvas canvas;
	private static Image screen;

	static void start () throws Exception {
		Headless.main(new String[] {"--usesystemclassloader", "TMidlet"});
		for (int i = 0; i < 100 && canvas == null; i++) {
			Thread.sleep(50);
			canvas = (MainCanvas)Display.getDisplay(TMidlet.midlet).getCurrent();
		}
		canvas.running = false;
		Thread.sleep(200);
		screen = Image.createImage(KeyCanvas.screenWidth, KeyCanvas.screenHeight);
	}

	/** Runs n frames as the loop does: input, tick, paint. */
	static void frames ( int n ) {
		for (int i = 0; i < n; i++) {
			MainCanvas.screenManager.updateInput();
			MainCanvas.screenManager.tick();
			MainCanvas.screenManager.paint(screen.getGraphics());
		}
	}

	/** Presses a key for one frame, then lets it go for another. */
	static void press ( int keyCode ) {
		canvas.keyPressed(keyCode);
		frames(1);
		canvas.keyReleased(keyCode);
		frames(1);
	}
}
