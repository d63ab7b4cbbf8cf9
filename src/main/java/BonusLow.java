/**
 * Reward that adds 500 to GameScreen2.points and MenuScreen.coinCap, then sets the pause screen's
 * rewarded flag.
 */
final class BonusLow implements Reward {

	private PauseScreen game;
	BonusLow(PauseScreen ts) {
		game=ts;
	}
	
	public final void apply() {
		GameScreen2.points+= 500;
		MenuScreen.coinCap+=500;
		game.rewarded=true;

	}

}
