package a.d;

import jxl.format.BorderLineStyle;

/** Stand-in for the Excel library's border lines under their obfuscated names: b is a thin line. */
public final class e {
    public static final BorderLineStyle b = BorderLineStyle.THIN;
}
