package a.d;

import jxl.format.Border;

/** Stand-in for the Excel library's borders under their obfuscated names: b is all four sides. */
public final class d {
    public static final Border b = Border.ALL;
}
