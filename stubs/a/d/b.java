package a.d;

import jxl.format.Colour;

/**
 * Stand-in for the Excel library's colours under their obfuscated names, as jxl colours. c is the
 * light ground of headers and the text of bodies; each style's body and title take one colour of
 * its swatch: f, h blue; p, j green; m, k, s red; q, l black.
 */
public final class b {
    public static final Colour c = Colour.WHITE;
    public static final Colour f = Colour.DARK_BLUE;
    public static final Colour h = Colour.PALE_BLUE;
    public static final Colour p = Colour.GREEN;
    public static final Colour j = Colour.LIGHT_GREEN;
    public static final Colour m = Colour.RED;
    public static final Colour k = Colour.ROSE;
    public static final Colour s = Colour.DARK_RED;
    public static final Colour q = Colour.BLACK;
    public static final Colour l = Colour.GREY_25_PERCENT;
}
