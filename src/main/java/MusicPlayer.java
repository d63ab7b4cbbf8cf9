/*
 * Keeps a single MIDI player in static state. playMusic stops and closes the current player, then
 * opens the named resource as a looping player and starts it only when volume is above 0.
 * setVolume starts the open player at the new level, or stops it at 0 or below, and always stores
 * the value. run has no body.
 */
import java.io.IOException;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MusicPlayer implements Runnable {

	private static Player player;
	public static boolean playing;
	public static int volume;

	private static int currentTrack = -1;
	public final void run () {

	}

	public static void playMusic(String tune) {
		if (player != null) {
			if (player.getState() == Player.STARTED)
				try { player.stop(); } catch (MediaException me) { me.printStackTrace(); }
			player.close(); playing = false;
			}

		try {

			player = Manager.createPlayer( ("".getClass()).getResourceAsStream(tune), "audio/midi");
			// A loop count of -1 repeats the tune indefinitely.
			player.setLoopCount(-1);
			// At volume 0 the player is still created but not started, so a later setVolume above
			// 0 can start it.
			if (volume <= 0) return;
			player.start();
			((VolumeControl)player.getControl("VolumeControl")).setLevel(volume * 20);
			playing = true;
		}
		catch ( IOException ie ) {
			ie.printStackTrace();
		}
		catch ( MediaException me ) {
			me.printStackTrace();
		}
	} 
	
	public static void setVolume (int num) {
		// With no open player, only the stored volume changes.
		if (player == null || player.getState() == Player.CLOSED) {}
		else {
	    	try {
	    		if (num > 0) {
					player.start();
			    	((VolumeControl)player.getControl("VolumeControl")).setLevel(num * 20);
			}
	    		else {
	    			player.stop();
	    		}
	    	} catch (MediaException me) {me.printStackTrace();}
		}
		volume = num;
	}
}
