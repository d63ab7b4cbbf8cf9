/**
 * Reward that adds 1500 to GameScreen2.points and MenuScreen.coinCap, then sets the pause screen's
 * rewarded flag.
 */
final class BonusHigh implements Reward {
	private PauseScreen game;
	BonusHigh(PauseScreen ts) {
		game=ts;
	}
	
	public final void apply() {
		GameScreen2.points+= 1500;
		MenuScreen.coinCap+=1500;
		game.rewarded=true;

	}

}
