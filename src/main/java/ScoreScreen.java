import javax.microedition.lcdui.Graphics;

/**
 * Shown before each level: its number, the points and the lives; after two seconds or on fire the
 * level is built and played.
 */
public final class ScoreScreen extends KeyCanvas {

	private int frames = 0;

	public final void updateInput () {
		if (pressed[keyFire])
			frames = 40;
		clearKeys();
	}

	public final void tick () {
		frames++;
		if (frames >= 40) {
			// Reset so that the next showing waits the full 40 frames again.
			frames = 0;
			// The level is built before the play screen is shown, so play never starts on an empty
			// level.
			MainCanvas.loader.load();
			if (MusicPlayer.volume > 0)
				MusicPlayer.playMusic("/game.mid");
			MainCanvas.gameState.show();
		}
	}

	public final void paint ( Graphics g ) {
		g.setColor(0xa0e2fe);
		g.fillRect(0, 0, screenWidth, screenHeight);
		Font.title.drawText(g, GameData.levelText + " " + GameScreen2.level, centerX, centerY - 50, 2);
		Font.large.drawText(g, GameData.pointsText + ": " + GameScreen2.points, centerX, centerY, 2);
		Font.large.drawText(g, GameData.livesText + ": " + Hero.lives, centerX, centerY + 25, 2);
		Font.medium.drawText(g, GameData.hintText, centerX, screenHeight - 25, 2);
	}
}
