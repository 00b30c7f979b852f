/*
 * Creates the SMS sheet's cell formats required by StyleBase: a centred plain Arial header on
 * white, a bold white body at the top of cells on green, and a title matching the header but on
 * light green. Fonts read the shared StyleBase sizes when each method runs, and every call returns
 * a new format. All three wrap text, lock the cell and draw thin borders on every side.
 */
package me.bazinga;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WriteException;

/**
 * Same layout as the other style classes; only some colours differ.
 */
public final class SmsStyle extends StyleBase
{
  @Override
  public final WritableCellFormat createHeaderStyle()
    throws WriteException
  {
    WritableFont font = new WritableFont(WritableFont.ARIAL, StyleBase.bodySize);
    WritableCellFormat format = new WritableCellFormat(font);
    format.setVerticalAlignment(VerticalAlignment.CENTRE);
    format.setAlignment(Alignment.CENTRE);
    format.setBackground(Colour.WHITE);
    format.setWrap(true);
    format.setLocked(true);
    format.setBorder(Border.ALL, BorderLineStyle.THIN);
    return format;
  }
  
  @Override
  public final WritableCellFormat createBodyStyle()
    throws WriteException
  {
    // Body text uses headerSize, 16 unless changed, larger than the 13 of header and title; the
    // white bold text needs the green fill set below.
    WritableFont font = new WritableFont(WritableFont.ARIAL, StyleBase.headerSize);
    
    font.setColour(Colour.WHITE);
    font.setBoldStyle(WritableFont.BOLD);
    WritableCellFormat format = new WritableCellFormat(font);
    
    format.setVerticalAlignment(VerticalAlignment.TOP);
    format.setAlignment(Alignment.CENTRE);
    format.setBackground(Colour.GREEN);
    format.setWrap(true);
    format.setLocked(true);
    format.setBorder(Border.ALL, BorderLineStyle.THIN);
    return format;
  }
  
  @Override
  public final WritableCellFormat createTitleStyle()
    throws WriteException
  {
    // Differs from the header only in the background colour.
    WritableFont font = new WritableFont(WritableFont.ARIAL, StyleBase.bodySize);
    WritableCellFormat format = new WritableCellFormat(font);
    format.setVerticalAlignment(VerticalAlignment.CENTRE);
    format.setAlignment(Alignment.CENTRE);
    format.setBackground(Colour.LIGHT_GREEN);
    format.setWrap(true);
    format.setLocked(true);
    format.setBorder(Border.ALL, BorderLineStyle.THIN);
    return format;
  }
}
