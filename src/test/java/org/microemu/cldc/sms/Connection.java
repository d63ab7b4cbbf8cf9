package org.microemu.cldc.sms;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

/**
 * The tests' own SMS line: MicroEmulator's Connector opens this class for sms:// addresses. It
 * refuses as the emulator does unless a test sets accepting, and keeps what was sent.
 */
public class Connection implements ConnectionImplementation, MessageConnection, TextMessage {

	public static boolean accepting;
	public static String number, text;

	public javax.microedition.io.Connection openConnection ( String name, int mode, boolean timeouts ) throws IOException {
		// The refusal comes before number is set, so a refused purchase leaves the last sent
		// number.
		if (!accepting)
			throw new ConnectionNotFoundException("no SMS network");
		number = name;
		return this;
	}

	public Message newMessage ( String type ) {
		// The message is this object, so setPayloadText stores into the static text.
		return this;
	}

	public void setPayloadText ( String data ) {
		text = data;
	}

	/**
	 * Sending does nothing. A purchase counts as sent once the connection opened.
	 */
	public void send ( Message message ) {
	}

	public void close () {
	}
}
