package a.d;

import jxl.format.Alignment;

/** Stand-in for the Excel library's alignments under their obfuscated names: a is centred. */
public final class h {
    public static final Alignment a = Alignment.CENTRE;
}
