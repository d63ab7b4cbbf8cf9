import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Shared helpers: start-up, box overlap, the save record and the flames' ageing.
 */
final class GameUtil {

	private static RecordStore store;

	static void init () {
		Images.load();
	}

	/** True when the two boxes share at least one pixel. */
	static boolean overlaps ( int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2 ) {
		// Strict comparisons: boxes that only share an edge, such as x 0 to 24 and x 24 to 48, do
		// not overlap.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/**
	 * Four bytes per value, high byte first; three values give 12 bytes.
	 */
	static byte[] encodeInts ( int[] values ) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			for (int i = 0; i < values.length; i++)
				dos.writeInt(values[i]);
		} catch (IOException ie) {}
		return baos.toByteArray();
	}

	/** Keeps data as the one record of the store name, replacing the last one. */
	static void writeRecord ( byte[] data, String name ) {
		try {
			// Only one store is kept open, so the last one is closed before another is opened.
			closeStore();
			store = RecordStore.openRecordStore(name, true);
			// Record IDs start at 1, so the single saved record is always replaced in place.
			if (store.getNumRecords() > 0)
				store.setRecord(1, data, 0, data.length);
			else
				store.addRecord(data, 0, data.length);
		} catch (RecordStoreException re) {
			re.printStackTrace();
		}
	}

	/** The record of the store name, or null when there is none. */
	static byte[] readRecord ( String name ) {
		byte[] data = null;
		try {
			closeStore();
			// false: reading never creates a store, and a missing one throws and leaves null.
			store = RecordStore.openRecordStore(name, false);
			if (store.getNumRecords() > 0)
				data = store.getRecord(1);
			closeStore();
		} catch (RecordStoreException re) {}
		return data;
	}

	/** Closes what is open and ends the MIDlet; what was saved stays. */
	static void exit () {
		closeStore();
		TMidlet.midlet.notifyDestroyed();
	}

	private static void closeStore () {
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (RecordStoreException re) {}
			store = null;
		}
	}

	/** Ages every flame and removes the spent ones. */
	static void tickSprites ( Vector sprites ) {
		// Runs backwards so that removing an element does not skip the next one.
		for (int i = sprites.size() - 1; i >= 0; i--) {
			SpriteObject s = (SpriteObject)sprites.elementAt(i);
			s.update();
			if (s.life <= 0)
				sprites.removeElement(s);
		}
	}
}
