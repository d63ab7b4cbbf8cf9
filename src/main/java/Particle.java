/**
 * An actor with a position: the hero and the enemies.
 */
abstract class Particle extends Actor {
	/**
	 * Level pixels: the hero's centre, or an enemy's offset corner; Enemy.centerX adds the offset
	 * back.
	 */
	int posX;
	int posY;
}
