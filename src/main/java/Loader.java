final class Loader {
	boolean active;
	int progress;

	final void load () {
	}
}
