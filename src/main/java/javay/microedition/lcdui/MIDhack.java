package javay.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet type that the screens cast TMidlet.midlet to; platformRequest and notifyDestroyed are
 * MIDlet's own.
 */
public abstract class MIDhack extends MIDlet {
}
