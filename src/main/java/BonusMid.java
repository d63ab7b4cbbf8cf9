/**
 * Reward that adds 1000 to GameScreen2.points and MenuScreen.coinCap, then sets the pause screen's
 * rewarded flag.
 */
final class BonusMid implements Reward {
	private PauseScreen game;
	BonusMid(PauseScreen ts) {
		game=ts;
	}
	
	public final void apply() {
		GameScreen2.points+= 1000;
		MenuScreen.coinCap+=1000;
		game.rewarded=true;

	}

}
