/**
 * What a paid offer gives; applied only once its payment message is sent.
 */
interface Reward {
	/**
	 * Called once for each message sent; it gives the goods itself.
	 */
	void apply ();
}
