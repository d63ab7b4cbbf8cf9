/*
 * Named text styles, each a proportional device font paired with a colour, which every screen
 * shares. drawText sets both on the Graphics before drawing, so they stay set on it afterwards,
 * and it shifts x and y by hand for the alignment code. textWidth and lineHeight give the same
 * font's metrics for layout.
 */
import javax.microedition.lcdui.Graphics;

/**
 * The game's text styles: a device font and a colour each.
 */
final class Font {

	static final Font large = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, javax.microedition.lcdui.Font.SIZE_MEDIUM, 0x102060);
	static final Font medium = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, javax.microedition.lcdui.Font.SIZE_SMALL, 0x102060);
	static final Font small = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, javax.microedition.lcdui.Font.SIZE_SMALL, 0x102060);
	static final Font title = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, javax.microedition.lcdui.Font.SIZE_LARGE, 0xc02020);
	static final Font selectedFont = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, javax.microedition.lcdui.Font.SIZE_MEDIUM, 0xc02020);
	static final Font plainFont = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, javax.microedition.lcdui.Font.SIZE_MEDIUM, 0x102060);

	private final javax.microedition.lcdui.Font font;
	private final int color;

	private Font ( int style, int size, int color ) {
		font = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_PROPORTIONAL, style, size);
		this.color = color;
	}

	/**
	 * Align 0 is left, 1 right of x, 2 and 17 centred on x, 3 centred on x and y; y is the top
	 * otherwise.
	 */
	final void drawText ( Graphics g, String text, int x, int y, int align ) {
		g.setFont(font);
		g.setColor(color);
		// Align 1 ends the text at x, so a 30 px wide word drawn at x 100 starts at 70; every
		// align other than 0 and 1 centres on x, not only 2, 3 and 17.
		if (align == 1)
			x -= font.stringWidth(text);
		else if (align != 0)
			x -= font.stringWidth(text) / 2;
		if (align == 3)
			y -= font.getHeight() / 2;
		// The anchor stays top left because x and y have already been shifted.
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}

	final int textWidth ( String text ) {
		return font.stringWidth(text);
	}

	final int lineHeight () {
		return font.getHeight();
	}
}
