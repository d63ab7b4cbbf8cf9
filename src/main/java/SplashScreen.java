/*
 * Shows the splash image centred on black and, on its tenth tick, switches to the menu screen.
 */
import javax.microedition.lcdui.Graphics;

public final class SplashScreen extends KeyCanvas {

	private int frames = 0;

	public final void paint( Graphics g ) {
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.drawImage(Images.splashImage, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
	}

	public final void tick() {
		frames++;
		if (frames == 10) {
			MainCanvas.menuScreen.show();
			frames = 0;
		}

	}

	

}
