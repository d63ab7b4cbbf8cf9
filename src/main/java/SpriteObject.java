import javax.microedition.lcdui.Graphics;

/**
 * A flame over one cell for half a second: it kills the enemies it meets, hurts the hero and sets
 * off the bombs under it.
 */
final class SpriteObject {
	int x, y;
	/**
	 * 10 frames; with a 40 frame fuse of about two seconds, that is about half a second.
	 */
	int life = 10;

	SpriteObject ( int x, int y ) {
		this.x = x;
		this.y = y;
	}

	final void update () {
		life--;
		// Runs backwards because enemies are removed inside the loop.
		for (int i = GameScreen2.npcs.size() - 1; i >= 0; i--) {
			Enemy e = (Enemy)GameScreen2.npcs.elementAt(i);
			// An enemy is counted only once, even when several flames reach it in the same frame.
			if (!e.hitThisFrame && e.touches(x, y)) {
				e.hitThisFrame = true;
				GameScreen2.npcs.removeElement(e);
				GameScreen2.actors.removeElement(e);
				GameScreen2.points += 100;
				// coinCap grows with the points; LevelTest shows the saved score is capped at it.
				MenuScreen.coinCap += 100;
			}
		}
		if (Hero.canHit && !Hero.hasShield && Tile.holdsHero(GameScreen2.player.posX, GameScreen2.player.posY, x, y, 0))
			Hero.hit();
		for (int i = 0; i < GameScreen2.effects.size(); i++) {
			Effect e = (Effect)GameScreen2.effects.elementAt(i);
			if (e.type == 1 && e.posX / Tile.tileWidth == x / Tile.tileWidth && e.posY / Tile.tileHeight == y / Tile.tileHeight)
				e.timer = Effect.fuse;
		}
	}

	final void draw ( Graphics g ) {
		g.setColor(0xff8000);
		g.fillRect(x + 1, y + 1, Tile.tileWidth - 2, Tile.tileHeight - 2);
		g.setColor(0xffe040);
		g.fillRect(x + 6, y + 6, Tile.tileWidth - 12, Tile.tileHeight - 12);
	}
}
