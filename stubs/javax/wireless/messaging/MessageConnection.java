/*
 * Stand-in for the Wireless Messaging API (JSR 120), which MicroEmulator lacks: only what the game
 * calls. A phone's own javax.wireless.messaging takes its place; Connector.open("sms://...") gives
 * the connection.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * JSR 120's MessageConnection also has receive.
 */
public interface MessageConnection extends Connection {

	String TEXT_MESSAGE = "text";

	Message newMessage ( String type );

	void send ( Message message ) throws IOException;
}
