/*
 * Static text for every screen, filled in by init together with the header image; every field
 * stays null until init has run. The arrays are indexed the way their readers index them: labels
 * by menu mode, goodsNames by shop mode, and itemDescriptions by grid item.
 */
import javax.microedition.lcdui.Image;

/**
 * Every text the screens draw, in the one language the game has.
 */
final class GameData {

	static int languageIndex = 0;
	static Image headerImage;

	/** The title menu per mode; mode 1 has Continue. Unselected entries show altLabels. */
	static String[][] labels;
	static String[][] altLabels;

	static String[] menuItems;
	static String selectText, closeText, deniedText, hintText, leftSoftText, rightSoftText;
	static String[] insufficientLines, gameOverLines, messageLines, creditLines;
	static String titleText;
	static String[][] itemDescriptions;
	static String levelText;

	static String optionsTitle, volumeText;
	static String[] helpLines;
	static String pointsText, livesText;
	static String shopTitle, buyText;
	static String[] goodsNames, bonusNames;
	static String[] thanksLines, refusedLines;

	static void init () {
		headerImage = Images.load("/header.png");
		labels = new String[][] {
			{"New game", "Options", "Help", "More games", "Exit"},
			{"New game", "Continue", "Options", "Help", "More games", "Exit"}
		};
		// altLabels is the same array object as labels, so unselected entries show the same words,
		// and a change to one shows in the other.
		altLabels = labels;
		menuItems = new String[] {"Items", "Restart level", "Shop", "Resume", "Save and quit"};
		selectText = "Select";
		closeText = "Back";
		deniedText = "Already in use";
		hintText = "Press fire";
		leftSoftText = "Shop";
		rightSoftText = "Back";
		insufficientLines = new String[] {"You have none.", "Get more in the shop?"};
		gameOverLines = new String[] {"GAME OVER", "Buy lives in the shop", "or go back to the menu."};
		messageLines = new String[] {"The maze is clear!", "You found a gem:", "you walk faster.", "Gems:"};
		titleText = "WELL DONE";
		creditLines = new String[] {"All 18 mazes cleared.", "Thanks for playing!"};
		// Row i describes grid item i, the same index a pickup's item uses for Hero.addItem and
		// for its icon; each row is a heading followed by one or two lines.
		itemDescriptions = new String[][] {
			{"Coin:", "two bombs at once"},
			{"Key:", "flames reach", "one cell further"},
			{"Bomb:", "walk faster"},
			{"Potion:", "flames don't hurt"},
			{"Scroll:", "walk through bricks"},
			{"Shield:", "pick up items", "from a cell away"},
			{"Boost:", "walk over bombs"},
			{"Trap:", "armour for four hits"}
		};
		levelText = "Level";

		optionsTitle = "Options";
		volumeText = "Volume";
		// The empty entry draws as a blank line, since HelpScreen steps down one line height per
		// entry.
		helpLines = new String[] {
			"Arrows or 2 4 6 8: walk", "Fire or 5: drop a bomb", "Left soft key: pause menu",
			"Right soft key: map view", "", "Bombs break bricks and", "enemies. Clear the maze,",
			"then find the exit under", "a brick. Items from bricks", "are used in the pause", "menu's item grid."
		};
		pointsText = "Points";
		livesText = "Lives";
		shopTitle = "Shop";
		buyText = "Buy";
		// Indexes 0 to 7 give one more of that grid item and 8 gives the lives, as
		// GameScreen.apply reads its mode; bonusNames fill shop rows 1 to 3.
		goodsNames = new String[] {"One coin", "One key", "One bomb", "One potion", "One scroll", "One shield",
			"One boost", "One trap", "Three lives"};
		bonusNames = new String[] {"500 points", "1000 points", "1500 points"};
		thanksLines = new String[] {"Thank you!", "Your purchase", "has been added."};
		refusedLines = new String[] {"The message was", "not sent.", "Nothing was charged."};
	}
}
