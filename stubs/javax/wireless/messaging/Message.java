/*
 * Stand-in for the Wireless Messaging API (JSR 120), which MicroEmulator lacks: only what the game
 * calls. A phone's own javax.wireless.messaging takes its place.
 */
package javax.wireless.messaging;

/**
 * JSR 120's Message also has getAddress.
 */
public interface Message {
}
