import javax.microedition.lcdui.Graphics;

/**
 * The keys and the rules; the right soft key returns to the menu.
 */
public final class HelpScreen extends KeyCanvas {

	public final void updateInput () {
		if (pressed[keyRightSoft])
			MainCanvas.menuScreen.show();
		clearKeys();
	}

	public final void paint ( Graphics g ) {
		g.setColor(0xa0e2fe);
		g.fillRect(0, 0, screenWidth, screenHeight);
		for (int i = 0; i < GameData.helpLines.length; i++)
			Font.medium.drawText(g, GameData.helpLines[i], centerX, 8 + i * Font.medium.lineHeight(), 2);
		Font.large.drawText(g, GameData.closeText, screenWidth - 10, screenHeight - 18, 1);
	}
}
