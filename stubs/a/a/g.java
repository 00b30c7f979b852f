package a.a;

import jxl.format.Colour;
import jxl.write.WritableFont;

import a.a.a.aw;

/** Stand-in for the Excel library's font under its obfuscated name; hands on to jxl's WritableFont. */
public class g extends WritableFont {
    public static final FontName a_6 = ARIAL;
    /** Bold, as passed to a(boolean). */
    public static final boolean c = true;

    public g(FontName name, int size) {
        super(name, size);
    }

    public void a(Colour colour) throws aw {
        aw.wrap(() -> setColour(colour));
    }

    public void a(boolean bold) throws aw {
        aw.wrap(() -> setBoldStyle(bold ? BOLD : NO_BOLD));
    }
}
