/**
 * Builds level GameScreen2.level: its cells, enemies and exit, and the hero on the spawn cell.
 */
final class Loader {
	boolean active;
	int progress;

	final void load () {
		active = true;
		progress = 0;
		// Cleared first because build adds the new enemies and exit to these lists.
		GameScreen2.effects.removeAllElements();
		GameScreen2.sprites.removeAllElements();
		GameScreen2.npcs.removeAllElements();
		GameScreen2.actors.removeAllElements();
		Level.build(GameScreen2.level);
		progress = 90;
		Tile spawn = (Tile)Level.tiles.elementAt(Level.spawnIndex);
		// The hero's position is his centre, so he stands on the middle of the spawn cell.
		GameScreen2.player = new Hero(spawn.x + Tile.tileWidth / 2, spawn.y + Tile.tileHeight / 2, 0);
		GameScreen2.actors.addElement(GameScreen2.player);
		// GameScreen2 clears it after a milestone exit; each level may place its own.
		Effect.spawnReady = true;
		progress = 100;
		active = false;
	}
}
