import javax.microedition.lcdui.Graphics;

/**
 * The shop. It offers the goods of its mode, one more of that grid item for 0 to 7 and the lives
 * back for 8, then the three bonuses; the payment screen pays for the chosen one.
 */
public final class GameScreen extends KeyCanvas implements Reward {

	int mode;
	/**
	 * Row 0 is the mode's goods and rows 1 to 3 the bonuses; this is the offer passed to pay.
	 */
	private int choice = 0;

	public final void updateInput () {
		if (pressed[keyUp])
			choice = (choice + 3) % 4;
		if (pressed[keyDown])
			choice = (choice + 1) % 4;
		if (pressed[keyFire])
			MainCanvas.pauseScreen.pay(choice);
		else if (pressed[keyRightSoft]) {
			// Restarts the game music only when the sound is on.
			if (MusicPlayer.volume > 0)
				MusicPlayer.playMusic("/game.mid");
			MainCanvas.gameState.show();
		}
		clearKeys();
	}

	/** The goods of the mode. */
	public final void apply () {
		// Sets lives to 3 rather than adding to them.
		if (mode == 8)
			Hero.lives = 3;
		else
			Hero.addItem(mode);
		// Tells PauseScreen to show the thanks lines instead of the refusal.
		MainCanvas.pauseScreen.rewarded = true;
	}

	public final void paint ( Graphics g ) {
		g.setColor(0xa0e2fe);
		g.fillRect(0, 0, screenWidth, screenHeight);
		Font.title.drawText(g, GameData.shopTitle, centerX, 15, 2);
		for (int i = 0; i < 4; i++) {
			String name = i == 0 ? GameData.goodsNames[mode] : GameData.bonusNames[i - 1];
			(i == choice ? Font.selectedFont : Font.plainFont).drawText(g, name, centerX, 60 + i * 30, 2);
		}
		Font.large.drawText(g, GameData.buyText, 10, screenHeight - 18, 0);
		Font.large.drawText(g, GameData.closeText, screenWidth - 10, screenHeight - 18, 1);
	}
}
