/*
 * Canvas that owns the game loop and keyboard state. The constructor switches to full screen,
 * records the screen size and centre in KeyCanvas, initialises GameUtil and GameData, creates each
 * screen once into static fields, and shows the splash. start() runs run() on a new thread: each
 * cycle calls the current screen's updateInput and tick, then repaints and waits for the paint, so
 * the screen draws the state it just computed. Key events set or clear slots in one boolean array
 * that is handed to KeyCanvas.pressed, which screens read on their next updateInput.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class MainCanvas extends Canvas implements Runnable {
	
	private Thread gameThread;
	boolean running = true; 
	
	/**
	 * Slots in use: 0 to 9 for the digit keys, 10 star, 11 pound, 12 left soft key, 13 right soft
	 * key; directions and fire share slots 2, 4, 5, 6 and 8. Being one static array, assigning it
	 * to KeyCanvas.pressed hands over the same array rather than a copy.
	 */
	private static boolean[] keyStates = new boolean[21];
	private static SplashScreen splashScreen;	
	public static MenuScreen menuScreen;
	public static GameScreen2 gameState;
	public static OptionsScreen optionsScreen;
	public static Loader loader;
	public static GameScreen gameScreen;
	public static KeyCanvas	currentScreen;
	public static PauseScreen pauseScreen;
	public static String[] languageTexts;
	public static ScoreScreen scoreScreen;
	public static HelpScreen helpScreen;
	

	public MainCanvas () {
		// buyCode is a static field set when the class loads, so it already holds 6 here and the
		// first text reads "GO BUY 6".
		languageTexts= new String[]{
				"GO BUY "+buyCode,
				"sms://6555",
				"sms://6655",
				"sms://6755"
			};
		
		// Set before the size is read, so the width and height below are taken in full-screen
		// mode.
		setFullScreenMode( true );
		
		GameUtil.init();
		
		KeyCanvas.screenWidth = getWidth();
		KeyCanvas.screenHeight = getHeight();
		// For example, a 240 by 320 screen gives a centre of 120, 160.
		KeyCanvas.centerX = getWidth() / 2;
		KeyCanvas.centerY = getHeight() / 2;
		
		GameData.init();
		 // The screens are created only after the size is stored, because MenuScreen's constructor
		 // lays out its background grid and menu offset from screenWidth and screenHeight.
		 splashScreen = new SplashScreen();
		 loader = new Loader();		 

		 gameState = new GameScreen2();
		 menuScreen = new MenuScreen();
		 optionsScreen = new OptionsScreen();
		 gameScreen = new GameScreen();
		 pauseScreen = new PauseScreen();
		 scoreScreen = new ScoreScreen();
		 helpScreen = new HelpScreen();
		 
		// The splash must be shown before start() runs the loop, since run and paint call
		// currentScreen with no null check.
		splashScreen.show();
	}

	public final void start () {
		gameThread = new Thread( this );
		gameThread.start();
	}
	
	protected final void keyPressed ( int keyCode ) {
		// Letter keys E, S, D, F and X, in either case, feed the same slots as keypad 2, 4, 5, 6
		// and 8, so a QWERTY keyboard steers like the keypad.
		switch (keyCode) {
			case KEY_NUM0 : keyStates[0] = true; break;
			case KEY_NUM1 : keyStates[1] = true; break;
			case KEY_NUM2 : keyStates[2] = true; break;
			case KEY_NUM3 : keyStates[3] = true; break;
			case KEY_NUM4 : keyStates[4] = true; break;
			case KEY_NUM5 : keyStates[5] = true; break;
			case KEY_NUM6 : keyStates[6] = true; break;
			case KEY_NUM7 : keyStates[7] = true; break;
			case KEY_NUM8 : keyStates[8] = true; break;
			case KEY_NUM9 : keyStates[9] = true; break;

			case KEY_STAR : keyStates[10] = true; break;
			case KEY_POUND : keyStates[11] = true; break;
			
			case 69 : case 101 : keyStates[2] = true; break; //E
			case 83 : case 115 : keyStates[4] = true; break; //S
			case 68 : case 100 : keyStates[5] = true; break; //D
			case 70 : case 102 : keyStates[6] = true; break; //F
			case 88 : case 120 : keyStates[8] = true; break; //X
			
			case -6: case -21: keyStates[12] = true; break; //left soft key
			case -7: case -22: keyStates[13] = true; break; //right soft key
			case -5: keyStates[5] = true; break; //select key
		}

		// Runs for every key, even one already matched above, so a key that the device reports as
		// UP also sets slot 2; setting a slot twice changes nothing.
		switch( getGameAction( keyCode ) ) {
			case UP : keyStates[2] = true; break;
			case DOWN : keyStates[8] = true; break;
			case LEFT : keyStates[4] = true; break;
			case RIGHT : keyStates[6] = true; break;
			case FIRE: keyStates[5] = true; break;
		}


		KeyCanvas.pressed = keyStates;
	
	}
	
	/**
	 * Mirrors keyPressed so that each slot a key set is cleared again; clearing order does not
	 * matter because every branch only writes false.
	 */
	protected final void keyReleased ( int keyCode ) {
		switch ( keyCode ) {
		case KEY_NUM0 : keyStates[0] = false; break;
		case KEY_NUM1 : keyStates[1] = false; break;
		case KEY_NUM2 : keyStates[2] = false; break;
		case KEY_NUM3 : keyStates[3] = false; break;
		case KEY_NUM4 : keyStates[4] = false; break;
		case KEY_NUM5 : keyStates[5] = false; break;
		case KEY_NUM6 : keyStates[6] = false; break;
		case KEY_NUM7 : keyStates[7] = false; break;
		case KEY_NUM8 : keyStates[8] = false; break;
		case KEY_NUM9 : keyStates[9] = false; break;

		case KEY_STAR : keyStates[10] = false; break;
		case KEY_POUND : keyStates[11] = false; break;
		case -6: case -21: keyStates[12] = false; break; //left soft key
		case -7: case -22: keyStates[13] = false; break; //right soft key
		case -5: keyStates[5] = false; break; //select key

		}

		switch( getGameAction( keyCode ) ) {
			case UP : keyStates[2] = false; break;
			case DOWN : keyStates[8] = false; break;
			case LEFT : keyStates[4] = false; break;
			case RIGHT : keyStates[6] = false; break;
			case FIRE: keyStates[5] = false; break;
		}

		
		
		switch (keyCode) {
			case 88 : case 120 : keyStates[8] = false; break; //X
			case 68 : case 100 : keyStates[5] = false; break; //D
			case 69 : case 101 : keyStates[2] = false; break; //E
			case 83 : case 115 : keyStates[4] = false; break; //S
			case 70 : case 102 : keyStates[6] = false; break; //F
		}

		
		KeyCanvas.pressed = keyStates;
		
	}

	protected final void paint ( Graphics g ) {
		currentScreen.paint( g );
	}
	
	
	private static int buyCode=6;
	
	/**
	 * Frames are paced to at least 50 ms: a cycle that took 30 ms sleeps 20, and one that took 60
	 * ms still sleeps 1. An interrupt only ends the sleep early, and the loop stops only when
	 * running turns false.
	 */
	public final void run () {
		while ( running ) {
			long tick = System.currentTimeMillis();
			currentScreen.updateInput();
			currentScreen.tick();
			repaint();
			serviceRepaints();
			long actual = System.currentTimeMillis() - tick;
			try {
				if (actual < 50)
					Thread.sleep( 50 - actual);
				else 
					Thread.sleep(1);
			}
			catch ( InterruptedException ie) {
			}
		}
	}
}
