import javax.microedition.lcdui.Graphics;

public final class GameScreen extends KeyCanvas {
	int mode;

	public final void paint ( Graphics g ) {
	}
}
