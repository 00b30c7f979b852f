package a.a;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.WritableCellFormat;

import a.a.a.aw;

/** Stand-in for the Excel library's cell format under its obfuscated name; hands on to jxl's WritableCellFormat. */
public class k extends WritableCellFormat {
    public k(g font) {
        super(font);
    }

    public void a(Colour background) throws aw {
        aw.wrap(() -> setBackground(background));
    }

    public void a(Border border, BorderLineStyle line) throws aw {
        aw.wrap(() -> setBorder(border, line));
    }

    public void b(VerticalAlignment alignment) throws aw {
        aw.wrap(() -> setVerticalAlignment(alignment));
    }

    public void b(Alignment alignment) throws aw {
        aw.wrap(() -> setAlignment(alignment));
    }

    public void c(boolean locked) throws aw {
        aw.wrap(() -> setLocked(locked));
    }

    public void d(boolean wrap) throws aw {
        aw.wrap(() -> setWrap(wrap));
    }
}
