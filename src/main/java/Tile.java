import javax.microedition.lcdui.Graphics;

/**
 * One cell. Odd types are floor; even types below 16 are solid: 0 wall, 2 brick.
 */
final class Tile {
	static final int tileWidth = 24;
	static final int tileHeight = 24;

	/** Half the side of the hero's box against cells, narrower than a corridor so he can turn. */
	static final int bodyHalf = 8;

	/** The setMoveFlags code that stops each player.state direction: up, down, left, right. */
	private static final int[] blockCodes = {1, 0, 3, 2};

	int x, y, type;

	Tile ( int x, int y, int type ) {
		this.x = x;
		this.y = y;
		this.type = type;
	}

	final void update () {
		// With passesBricks a brick does not stop the hero; it only marks that he is inside it.
		if (type == 2 && Hero.passesBricks) {
			if (GameUtil.overlaps(GameScreen2.player.posX, GameScreen2.player.posY, 1, 1, x, y, tileWidth, tileHeight))
				Hero.inBrick = true;
		}
		else
			block(x, y);
	}

	/** Stops the hero's direction when his next step would overlap the cell at x, y. */
	static void block ( int x, int y ) {
		Hero p = GameScreen2.player;
		// The step includes the gem bonus, so a faster hero is stopped as far ahead as he moves.
		int step = Hero.speed + Hero.gemCount;
		int nextX = p.posX;
		int nextY = p.posY;
		switch (p.state) {
			case 0: nextY -= step; break;
			case 1: nextY += step; break;
			case 2: nextX -= step; break;
			case 3: nextX += step; break;
		}
		// Example: at posY 36 moving up 2, the box spans 26 to 42, clear of a wall cell spanning 0
		// to 24, so he is not stopped.
		if (holdsHero(nextX, nextY, x, y, 0))
			GameScreen2.setMoveFlags(blockCodes[p.state]);
	}

	/** True when the hero's box at heroX, heroY meets the cell at x, y widened by reach each way. */
	static boolean holdsHero ( int heroX, int heroY, int x, int y, int reach ) {
		// Example: reach 24 turns the cell into a 72 px square centred on it.
		return GameUtil.overlaps(heroX - bodyHalf, heroY - bodyHalf, bodyHalf * 2, bodyHalf * 2, x - reach, y - reach, tileWidth + reach * 2, tileHeight + reach * 2);
	}

	final void draw ( Graphics g ) {
		if (type == 0) {
			g.setColor(0x505868);
			g.fillRect(x, y, tileWidth, tileHeight);
			g.setColor(0x7880a0);
			g.fillRect(x + 2, y + 2, tileWidth - 4, tileHeight - 4);
		}
		else if (type == 2) {
			g.setColor(0xb05a30);
			g.fillRect(x, y, tileWidth, tileHeight);
			g.setColor(0xe0c0a0);
			g.drawLine(x, y + 8, x + tileWidth, y + 8);
			g.drawLine(x, y + 16, x + tileWidth, y + 16);
			g.drawLine(x + 12, y, x + 12, y + 8);
			g.drawLine(x + 6, y + 8, x + 6, y + 16);
			g.drawLine(x + 18, y + 16, x + 18, y + 24);
		}
		else {
			g.setColor(0x70b050);
			g.fillRect(x, y, tileWidth, tileHeight);
		}
	}
}
