package a.d;

import jxl.format.VerticalAlignment;

/** Stand-in for the Excel library's vertical alignments under their obfuscated names: b centre, c top. */
public final class i {
    public static final VerticalAlignment b = VerticalAlignment.CENTRE;
    public static final VerticalAlignment c = VerticalAlignment.TOP;
}
