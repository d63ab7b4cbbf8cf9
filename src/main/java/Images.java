/*
 * Loads every picture from the application's resources into static fields, so the screens draw
 * them without loading anything further. load() fills each field in turn through load(String),
 * which GameData.init also uses for its header.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Every picture the screens draw, loaded once by GameUtil.init before the first screen is built.
 */
final class Images {

	static Image spriteSheet;
	static Image titleFrame0, titleFrame1, titleFrame2, titleFrame3, titleFrame4, titleFrame5, titleFrame6;
	static Image splashImage;
	static Image cursorImage;
	static Image bars;
	static Image panel;
	static Image hudSprites;
	static Image lifeIcon;
	static Image powerIcon;
	static Image levelIcon;
	static Image itemSheet;
	static Image coinIcon, keyIcon, bombIcon, potionIcon, scrollIcon, shieldIcon, boostIcon, trapIcon;
	static Image cursorIcon;

	/**
	 * Each call stands alone, so the order of these loads does not matter.
	 */
	static void load () {
		spriteSheet = load("/hero.png");
		titleFrame0 = load("/title0.png");
		titleFrame1 = load("/title1.png");
		titleFrame2 = load("/title2.png");
		titleFrame3 = load("/title3.png");
		titleFrame4 = load("/title4.png");
		titleFrame5 = load("/title5.png");
		titleFrame6 = load("/title6.png");
		splashImage = load("/splash.png");
		cursorImage = load("/cursor.png");
		bars = load("/bars.png");
		panel = load("/panel.png");
		hudSprites = load("/hud.png");
		lifeIcon = load("/life.png");
		powerIcon = load("/power.png");
		levelIcon = load("/level.png");
		itemSheet = load("/items.png");
		coinIcon = load("/coin.png");
		keyIcon = load("/key.png");
		bombIcon = load("/bomb.png");
		potionIcon = load("/potion.png");
		scrollIcon = load("/scroll.png");
		shieldIcon = load("/shield.png");
		boostIcon = load("/boost.png");
		trapIcon = load("/trap.png");
		cursorIcon = load("/select.png");
	}

	static Image load ( String name ) {
		try {
			return Image.createImage(name);
		} catch (IOException ie) {
			ie.printStackTrace();
			return null;
		}
	}
}
