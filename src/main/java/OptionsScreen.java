/*
 * Left and right step MusicPlayer's volume by one through setVolume, kept within 0 to 5, and paint
 * shows it as five boxes and a number.
 */
import javax.microedition.lcdui.Graphics;

/**
 * The sound volume, 0 to 5; the right soft key returns to the menu.
 */
public final class OptionsScreen extends KeyCanvas {

	public final void updateInput () {
		if (pressed[keyLeft] && MusicPlayer.volume > 0)
			MusicPlayer.setVolume(MusicPlayer.volume - 1);
		if (pressed[keyRight] && MusicPlayer.volume < 5)
			MusicPlayer.setVolume(MusicPlayer.volume + 1);
		if (pressed[keyRightSoft])
			MainCanvas.menuScreen.show();
		clearKeys();
	}

	public final void paint ( Graphics g ) {
		g.setColor(0xa0e2fe);
		g.fillRect(0, 0, screenWidth, screenHeight);
		Font.title.drawText(g, GameData.optionsTitle, centerX, 20, 2);
		Font.large.drawText(g, GameData.volumeText, centerX, centerY - 30, 2);
		// Box i is red while i is below the volume, so at 3 boxes 0 to 2 are red; the row spans
		// centerX - 55 to centerX + 51.
		for (int i = 0; i < 5; i++) {
			g.setColor(i < MusicPlayer.volume ? 0xc02020 : 0xffffff);
			g.fillRect(centerX - 55 + i * 22, centerY - 5, 18, 18);
		}
		Font.large.drawText(g, "<  " + MusicPlayer.volume + "  >", centerX, centerY + 25, 2);
		Font.large.drawText(g, GameData.closeText, screenWidth - 10, screenHeight - 18, 1);
	}
}
