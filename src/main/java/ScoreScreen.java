import javax.microedition.lcdui.Graphics;

public final class ScoreScreen extends KeyCanvas {
	public final void paint ( Graphics g ) {
	}
}
