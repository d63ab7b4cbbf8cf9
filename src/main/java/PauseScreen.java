import javax.microedition.lcdui.Graphics;

public final class PauseScreen extends KeyCanvas {
	boolean rewarded;

	public final void paint ( Graphics g ) {
	}
}
