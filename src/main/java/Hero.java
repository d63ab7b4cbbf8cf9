/*
 * Player sprite whose static fields hold the run's shared state (lives, power, item counts and
 * power-up flags), which MenuScreen saves and restores. Each update steps a nine-tick animation
 * while one is running, tests the hero's box against every enemy in GameScreen2.npcs and calls
 * hit() on the first overlap. While armoured, hit() only counts armour hits, and the fourth one is
 * charged in update() like an unarmoured hit and strips the armour. After any hit canHit stays
 * false for 20 updates, and draw picks a sprite-sheet row from the direction in state and the
 * current frame.
 */
import javax.microedition.lcdui.Graphics;

public final class Hero extends Particle {
	/**
	 * Facing direction read by draw: 0 up, 1 down, 2 left, 3 right; the constructor starts it
	 * facing down, and any other value draws nothing.
	 */
	int state;
	
	/**
	 * Index 0..3 into the direction arrays below; 2 is the resting frame the animation returns to.
	 */
	private int frame =2;
	private int animTick = 0;
	int width = 24;
	int height = 30;
	boolean animating;

	/**
	 * Static, so it is shared by every Hero and by hit(); it is false from a hit until update has
	 * counted 20 ticks.
	 */
	static boolean canHit = true;
	private int hitTimer = 0;
	
	static int lives = 3;
	static int coinCount = 0;
	
	static int keyCount = 0;
	static int power = 5;
	static int bombCount = 0;
	static int speed = 4;
	static int gemCount = 0;
	static int potionCount = 0;
	static int scrollCount = 0;
	
	static int shieldCount = 0;
	static int boostCount = 0;
	static int trapCount = 0;
	
	static boolean twoBombs;
	static boolean hasShield;
	static boolean hasMagnet;
	static boolean passesBricks;
	static boolean hasJump;
	static boolean hasArmor;
	/**
	 * Hits absorbed by armour; update turns the fourth into a normal loss and resets it to 0.
	 */
	static int hitCount = 0;

	/**
	 * Sprite-sheet row numbers; draw multiplies one by height 30 for the source y, e.g. facing
	 * down at frame 2 gives downFrames[2] = 3 and y = 90.
	 */
	private int[] upFrames = {5, 6, 7, 8};
	private int[] downFrames = {1, 2, 3, 4};
	private int[] leftFrames = {9, 10, 11, 12};
	private int[] rightFrames = {13, 14, 15, 16};
	
	/**
	 * Toggled on each update while invulnerable to make the hero blink, and forced back to true
	 * when the 20 ticks end.
	 */
	static boolean visible = true;
	static boolean inBrick;
	
	public Hero(int x, int y, int layer) {
		posX = x;
		posY = y;
		
		state = 1;
	}

	public final void update() {

		// Frames change at ticks 2, 4, 6 and 8 (to 0, 1, 2, 3); tick 9 sets frame 2 again and
		// stops, so one cycle takes 9 updates.
		if (animating) {
			animTick++;
			if (animTick == 2)
				frame = 0;
			if (animTick == 4)
				frame = 1;
			if (animTick == 6)
				frame = 2;
			if (animTick == 8)
				frame = 3;
			if (animTick == 9) {
				frame = 2;
				animTick = 0;
				animating = false;
			}
		}
		if (GameScreen2.npcs.size() > 0) {
			for (int i = 0; i < GameScreen2.npcs.size(); i++) {
				Enemy e = (Enemy)GameScreen2.npcs.elementAt(i);
				// Both boxes are shrunk: the hero's is inset 3 px at the sides and 7 px at the
				// top, giving 18 by 18 for a 24 by 30 sprite. The enemy's is shifted by half its
				// size plus 5 and 2 px and is 10 px narrower and 4 px shorter, so sprites must
				// overlap well before a hit.
				if (GameUtil.overlaps(posX +3, posY + 7 , width - 6, height - 12, e.posX + (e.width / 2)+5, e.posY + (e.height / 2)+2, e.width - 10, e.height -4)) {
					hit();
					// Only one hit per update is needed, because hit() ignores further calls until
					// canHit returns.
					break;
				}
			}
		}

		// The fourth armour hit costs the same as an unarmoured hit, but here the shield flag is
		// also cleared, and the armour is dropped.
		if (hitCount == 4) {
			if (lives > 0) {
				lives--;
				hasMagnet = false; passesBricks = false; hasShield =false; hasJump = false; twoBombs = false;
			}
			else GameScreen2.gameOverPending = true;
			if (Hero.power > 1) Hero.power--;
			GameScreen2.points -= 50; if (GameScreen2.points < 0) GameScreen2.points = 0;
			canHit = false;
			hitCount =0;
			hasArmor = false;	
		}
		
		// hitTimer counts only while invulnerable. The blink only runs when no armour hits are
		// pending, so hits absorbed by armour leave the hero drawn.
		if (!canHit) {
			hitTimer++;
			if (hitCount == 0) {
			if (visible) visible = false;
			else visible = true; }
		}
		// After 20 invulnerable updates the hero can be hit again and is shown, whatever blink
		// phase it was in.
		if (hitTimer >= 20) {
			canHit = true;
			visible = true;
			hitTimer = 0;
		}
		
	}


	/**
	 * What an enemy's touch or a flame costs: a hit on the armour, or a life (the game over at
	 * none), power and 50 points; the hero then blinks.
	 */
	static void hit() {
		// A hit during the invulnerable window does nothing, so a long overlap with an enemy costs
		// only once per window.
		if (canHit) {
			if (!hasArmor) {
				// lives never goes below 0: the hit taken at 0 lives sets gameOverPending instead,
				// while power stays at least 1 and points at least 0.
				if (lives > 0) {
					lives--;
					hasMagnet = false; passesBricks = false; hasJump = false; twoBombs = false;
				}
				else GameScreen2.gameOverPending = true;
				if (Hero.power > 1) Hero.power--;
				GameScreen2.points -= 50; if (GameScreen2.points < 0) GameScreen2.points = 0;

			}
			else
			hitCount++;
			canHit = false;
		}
	}

	/** One more of the item in a grid slot. */
	static void addItem(int slot) {
		// Slots 0 to 7 map to the counters below, and any other slot is ignored; gemCount has no
		// slot here.
		switch (slot) {
			case 0: coinCount++; break;
			case 1: keyCount++; break;
			case 2: bombCount++; break;
			case 3: potionCount++; break;
			case 4: scrollCount++; break;
			case 5: shieldCount++; break;
			case 6: boostCount++; break;
			case 7: trapCount++; break;
		}
	}

	public final void draw(Graphics g) {
	
		if (visible) {
			// Each case reads its row from its direction's array at the current frame; the source
			// x is always 0 and the sprite is centred on posX, posY.
			switch (state) {
	
				case 0:
				// Passing through a brick, only the top two thirds of the frame are drawn, 20 of 30
				// pixels, and raised by 5.
				if (!passesBricks || (passesBricks && !inBrick))
					g.drawRegion(Images.spriteSheet, 0, upFrames[frame] * height, width, height, 0 , posX, posY, Graphics.HCENTER | Graphics.VCENTER);
				else if (passesBricks && inBrick)	
					g.drawRegion(Images.spriteSheet, 0, upFrames[frame] * height, width, (height / 3) <<1, 0 , posX, posY - 5, Graphics.HCENTER | Graphics.VCENTER);
				break;
	
				case 1:
				if (!passesBricks || (passesBricks && !inBrick)) 
					g.drawRegion(Images.spriteSheet, 0, downFrames[frame] * height, width, height, 0 , posX, posY, Graphics.HCENTER | Graphics.VCENTER);
				else if (passesBricks && inBrick)	
					g.drawRegion(Images.spriteSheet, 0, downFrames[frame] * height, width, (height / 3) <<1 , 0, posX, posY - 5, Graphics.HCENTER | Graphics.VCENTER);
				
				break;
	
				case 2:
				if (!passesBricks || (passesBricks && !inBrick))
				g.drawRegion(Images.spriteSheet, 0, leftFrames[frame] * height, width, height, 0 , posX, posY, Graphics.HCENTER | Graphics.VCENTER);
				else if (passesBricks && inBrick)	
					g.drawRegion(Images.spriteSheet, 0, leftFrames[frame] * height, width, (height / 3) <<1, 0 , posX, posY - 5, Graphics.HCENTER | Graphics.VCENTER);
				break;
	
				case 3:
				if (!passesBricks || (passesBricks && !inBrick))
				g.drawRegion(Images.spriteSheet, 0, rightFrames[frame] * height, width, height, 0 , posX, posY, Graphics.HCENTER | Graphics.VCENTER);
				else if (passesBricks && inBrick)	
					g.drawRegion(Images.spriteSheet, 0, rightFrames[frame] * height, width, (height / 3)<<1, 0, posX, posY- 5, Graphics.HCENTER | Graphics.VCENTER);
				break;
			}
		}
	}
	
	
}
