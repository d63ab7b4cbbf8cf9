import javax.microedition.io.Connector;
import javax.microedition.lcdui.Graphics;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * The payment: a text message to the offer's number. Its Reward is applied only once the message
 * is sent; any failure gives nothing. A key then returns to the shop.
 */
public final class PauseScreen extends KeyCanvas {

	boolean rewarded;
	/**
	 * Indexed by offer - 1.
	 */
	private final Reward[] bonuses = {new BonusLow(this), new BonusMid(this), new BonusHigh(this)};

	/** Offer 0 is the shop's goods, 1 to 3 the bonuses. */
	final void pay ( int offer ) {
		rewarded = false;
		try {
			// Offers 0 and 1 both open languageTexts[1], offers 2 and 3 their own index. Index 0
			// is the message text.
			MessageConnection connection = (MessageConnection)Connector.open(MainCanvas.languageTexts[offer == 0 ? 1 : offer]);
			TextMessage message = (TextMessage)connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(MainCanvas.languageTexts[0]);
			connection.send(message);
			// Applied only after send returns; if anything throws first, nothing is given.
			if (offer == 0)
				MainCanvas.gameScreen.apply();
			else
				bonuses[offer - 1].apply();
			connection.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Shown whatever happened; rewarded picks the lines.
		show();
	}

	public final void updateInput () {
		if (pressed[keyFire] || pressed[keyLeftSoft] || pressed[keyRightSoft])
			MainCanvas.gameScreen.show();
		clearKeys();
	}

	public final void paint ( Graphics g ) {
		g.setColor(0xa0e2fe);
		g.fillRect(0, 0, screenWidth, screenHeight);
		String[] lines = rewarded ? GameData.thanksLines : GameData.refusedLines;
		for (int i = 0; i < lines.length; i++)
			Font.large.drawText(g, lines[i], centerX, centerY - 30 + i * 22, 3);
		Font.large.drawText(g, GameData.closeText, screenWidth - 10, screenHeight - 18, 1);
	}
}
