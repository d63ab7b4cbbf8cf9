/*
 * Title menu. The constructor starts the intro music, tiles the screen with background effects and
 * loads any saved game, choosing menu mode 1 when the save has a level above 0 and mode 0
 * otherwise. updateInput moves the selection or, on fire, starts a title-image animation at the
 * cursor effect; tick runs the animations and, once the images have played, acts on the selected
 * entry, then wraps the selection. paint draws the tiles, header, animated hero sprite and labels,
 * and creates the cursor effect. saveGame and loadGame share one fixed order of 19 ints.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen extends KeyCanvas {
	private int animFrame = 1;

	private int selection = 0;

	/**
	 * Static background tiles, filled by the constructor and updated and drawn on every tick and
	 * paint.
	 */
	static Vector objects = new Vector();
	/**
	 * Holds at most one cursor effect; paint adds it when the list is empty, and moving the
	 * selection clears it so it is re-created at the new row.
	 */
	private Vector effects = new Vector();
	/**
	 * Row index into GameData.labels and altLabels: 0 is the menu without a saved game, 1 the menu
	 * with one, whose entries differ in order.
	 */
	static int mode = 0;

	private int dropX, dropY;
	private int timer = 0;
	private boolean animating = false;
	private int frameCounter = 0;
	
	private int menuY = 0;
	
	/**
	 * Bonus rewards raise this cap; before saving on exit in mode 1, points are cut down to it.
	 */
	static int coinCap = 0;

	private Image[] titleImages = {Images.titleFrame0, Images.titleFrame1, Images.titleFrame2, Images.titleFrame3, Images.titleFrame4, Images.titleFrame5, Images.titleFrame6};

	private int imageIndex = 0;

	public MenuScreen () {
		selection = 0;
		// With volume 3, MusicPlayer sets the player's level to 60.
		MusicPlayer.volume = 3;
		if (MusicPlayer.volume > 0)
			MusicPlayer.playMusic("/intro.mid");
		// Tiles are placed every 55 px, with one extra row and column past the edge; a 240 by 320
		// screen gives 6 columns by 7 rows, 42 tiles.
		for (int j = 0; j <= KeyCanvas.screenHeight / 55 + 1; j++) {
			for (int i = 0; i <= KeyCanvas.screenWidth / 55 + 1; i++) {
				objects.addElement( new Effect( 13, i * 55 , j * 55 ) );
			}
		}
		
		// loadGame reports 1 whenever a record exists, so the saved level must also be above 0 to
		// offer the mode 1 menu.
		if (loadGame() == 1 && GameScreen2.level > 0 ) {
			MenuScreen.mode = 1;
		}
		else MenuScreen.mode = 0;
		
		// Screens shorter than 224 px start the labels 5 px lower than the header instead of 20.
		if (KeyCanvas.screenHeight < 224) {
			this.menuY = 5;
		}
		else this.menuY = 20;
	}


	public final void updateInput() {
		// The selection may step to -1 or past the last entry here; tick wraps it afterwards.
		if ( pressed[ keyUp ] ) {
			if (effects.size() > 0)
				effects.removeAllElements();
			selection--;
		}

		if ( pressed[ keyDown ] ) {
			if (effects.size() > 0)
				effects.removeAllElements();

			selection++;
		}

		// Fire only acts when the cursor effect exists, meaning a paint has run and no animation
		// is playing; clearing it stops a second fire from restarting the drop.
		if ( pressed[ keyFire ] && effects.size() > 0 ) {
			animating = true;
			dropX = ((Effect)effects.elementAt(0)).posX;
			dropY = ((Effect)effects.elementAt(0)).posY;
			effects.removeAllElements();
		}
				
		KeyCanvas.clearKeys();

	}
	
		
	public final void tick() {
		// animFrame runs 1, 2, 3, 4 and back to 1, moving one step every 3 ticks; paint uses it as
		// the hero's sprite row.
		frameCounter++;
		if (frameCounter == 3) {
			animFrame++;
			frameCounter = 0;
			if (animFrame == 5)animFrame = 1;
		}
		if (MenuScreen.objects.size() > 0) {
			for (int i = 0; i < MenuScreen.objects.size(); i++) {
				Effect e = (Effect)MenuScreen.objects.elementAt(i);
				e.update();
			}
		}
		if (effects.size() > 0)
		((Effect)effects.elementAt(0)).update();

		if (animating) {
			// timer reaches 1 on every tick, so imageIndex advances once per tick and the 7 images
			// take 7 ticks. The reset at the length happens before the next paint, so paint never
			// indexes past the array.
			timer++; if (timer == 1) {imageIndex++; timer = 0;}
			if (imageIndex == titleImages.length) {timer = 0; imageIndex = 0; animating = false; effects.removeAllElements();
			if (mode == 0) {
				// Mode 0 entries: 0 new game, 1 options, 2 help, 3 web page then quit, 4 exit,
				// saving first only when a level has been reached and no message is open.
				switch (selection) {
				case 0: MainCanvas.gameState.reset(); MainCanvas.scoreScreen.show(); break;
				case 1: MainCanvas.optionsScreen.show(); break;
				case 2: MainCanvas.helpScreen.show(); break;
				case 3:
					try {
						// If the request throws ConnectionNotFoundException, notifyDestroyed is
						// skipped and the menu stays up.
						TMidlet.midlet.platformRequest("http://www.wap.studio.example"); 
						TMidlet.midlet.notifyDestroyed(); 

					} 
					catch (ConnectionNotFoundException e) {e.printStackTrace();}
				break;
				case 4: 
				if (GameScreen2.level > 0 && !GameScreen2.messageOpen)	saveGame();
				
				GameUtil.exit(); break;
			}}
			else {
			// Mode 1 adds a continue entry at 1, shifting options to 2, help to 3, the web page to
			// 4 and exit to 5.
			switch (selection) {
			case 0: MainCanvas.gameState.reset(); MainCanvas.scoreScreen.show(); break;
			// Continue only goes into the game when loadRequested is set; otherwise it opens the
			// score screen like a new game does.
			case 1: if (GameScreen2.loadRequested) {
				GameScreen2.loadRequested = false;
				if (MusicPlayer.volume > 0)
				MusicPlayer.playMusic("/game.mid");
				
				MainCanvas.gameState.show(); 
			}
			else MainCanvas.scoreScreen.show(); break;
			case 3: MainCanvas.helpScreen.show(); break;
			case 2: MainCanvas.optionsScreen.show(); break;
			case 4:
				try {
					TMidlet.midlet.platformRequest("http://www.wap.studio.example"); 
					TMidlet.midlet.notifyDestroyed(); 

				} 
				catch (ConnectionNotFoundException e) {e.printStackTrace();}
			break;
			// In this mode exit does nothing unless a level has been reached and no message is
			// open, and then points are capped at coinCap before saving.
			case 5: if (GameScreen2.level > 0 && !GameScreen2.messageOpen) {
			if (GameScreen2.points > coinCap) {GameScreen2.points = coinCap;}
				saveGame(); 
			GameUtil.exit(); } break;
			}
		}
			}
			
		}

		// Wraps both ways: with 5 labels, -1 becomes 4 and 5 becomes 0.
		if (selection == -1)
			selection = GameData.labels[mode].length - 1;
		if (selection == GameData.labels[mode].length)
			selection = 0;


	}



	public final void paint( Graphics g ) {

		g.setColor( 0xa0e2fe);
		g.fillRect( 0, 0, screenWidth, screenHeight );
		if (MenuScreen.objects.size() > 0) {
			for (int i = 0; i < MenuScreen.objects.size(); i++) {
				Effect paintTarget = (Effect)MenuScreen.objects.elementAt( i );
				paintTarget.draw( g );
			}
		}

		g.drawImage( GameData.headerImage, screenWidth - 10, 5 , Graphics.TOP | Graphics.RIGHT );

		// The hero's animation row starts at animFrame times 30, the sprite height, drawn 40 px
		// left of centre and 50 px down.
		g.drawRegion(Images.spriteSheet, 0, (animFrame * 30) , 24, 30, 0, (centerX - 40), 50, 0);

		for (int i = 0 ; i < GameData.labels[mode].length; i++) {
			if (selection == i) {
				// Rows are 20 px apart below the header; the selected label uses selectedFont, and
				// the others come from altLabels in plainFont, 4 px lower.
				g.drawImage( Images.cursorImage, centerX, menuY +  GameData.headerImage.getHeight() + 10 + i * 20, Graphics.HCENTER | Graphics.VCENTER );
				// The cursor effect is placed 15 px left of the selected label's text; it is only
				// created here, so fire does nothing until a paint has happened.
				if (effects.size() <= 0 && animating == false)
					effects.addElement(new Effect( 14, centerX - Font.selectedFont.textWidth(GameData.labels[mode][i]) / 2 - 15, menuY + 9 + GameData.headerImage.getHeight() + i * 20));
				Font.selectedFont.drawText(g,  GameData.labels[mode][i], centerX, menuY +   GameData.headerImage.getHeight() + i * 20, Graphics.HCENTER | Graphics.VCENTER);
			}
			else {				
				Font.plainFont.drawText(g,  GameData.altLabels[mode][i], centerX, menuY +   GameData.headerImage.getHeight() + 4 + i * 20, Graphics.HCENTER | Graphics.VCENTER);}
		}
		if (animating)
			g.drawImage(titleImages[imageIndex], dropX, dropY, Graphics.HCENTER | Graphics.VCENTER);
		if (effects.size() > 0)
			((Effect)effects.elementAt (0)).draw(g);

	}

	public static void saveGame () {
	
		// Order: 0 level, 1 points, 2 lives, 3 to 11 item counts, 12 to 16 power-up flags as 1 or
		// 0, 17 power, 18 speed; loadGame reads them back with readInt in this same order.
		int[] tempArr = new int[19];
		
		tempArr[0] = GameScreen2.level;
		tempArr[1] = GameScreen2.points;
		tempArr[2] = Hero.lives;
		tempArr[3] = Hero.coinCount;
		tempArr[4] = Hero.keyCount;
		tempArr[5] = Hero.bombCount;
		tempArr[6] = Hero.gemCount;
		tempArr[7] = Hero.potionCount;
		tempArr[8] = Hero.scrollCount;
		tempArr[9] = Hero.shieldCount;
		tempArr[10] = Hero.boostCount;
		tempArr[11] = Hero.trapCount;
		
		if (Hero.hasShield) tempArr[12] = 1; else tempArr[12] = 0;
		if (Hero.hasMagnet) tempArr[13] = 1; else tempArr[13] = 0;
		if (Hero.passesBricks) tempArr[14] = 1; else tempArr[14] = 0;
		if (Hero.hasJump)  tempArr[15] = 1; else tempArr[15] = 0;
		if (Hero.hasArmor) tempArr[16] = 1; else tempArr[16] = 0;
		
		tempArr[17] = Hero.power;
		tempArr[18] = Hero.speed;
		String id = "boom";
		
		byte[] data = GameUtil.encodeInts(tempArr);		
		
		GameUtil.writeRecord(data, id);
	}
	
	private static int loadGame () {

		String id = "boom";
		byte[] record = GameUtil.readRecord(id);
		// With no record, nothing is read, 0 is returned and the defaults stay in place.
		if (record ==null) return 0;
		ByteArrayInputStream bais = new ByteArrayInputStream(record);
		DataInputStream dis = new DataInputStream(bais);

		try {
			// If a read fails, the remaining fields keep their current values and 1 is still
			// returned.
			GameScreen2.level = dis.readInt();
			GameScreen2.points = dis.readInt();
			Hero.lives = dis.readInt();
			Hero.coinCount = dis.readInt();
			Hero.keyCount = dis.readInt();
			Hero.bombCount = dis.readInt();
			Hero.gemCount   = dis.readInt();
			Hero.potionCount  = dis.readInt();
			Hero.scrollCount  = dis.readInt();
			Hero.shieldCount   = dis.readInt();
			Hero.boostCount   = dis.readInt();
			Hero.trapCount   = dis.readInt();
			
			// Any stored value other than 1 reads as false.
			if (dis.readInt() == 1) Hero.hasShield = true; else Hero.hasShield = false;
			if (dis.readInt() == 1) Hero.hasMagnet = true; else Hero.hasMagnet = false;
			if (dis.readInt() == 1) Hero.passesBricks = true; else Hero.passesBricks = false;
			if (dis.readInt() == 1) Hero.hasJump  = true; else Hero.hasJump = false;
			if (dis.readInt() == 1) Hero.hasArmor = true; else Hero.hasArmor = false;
			
			Hero.power = dis.readInt();
			Hero.speed = dis.readInt();
			
		} catch (IOException ie) {}
		
		return 1;
	
}
}
