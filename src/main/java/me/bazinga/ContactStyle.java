/*
 * Supplies the contact sheet's cell formats through the StyleBase contract: a centred header in
 * plain Arial on white, a body in bold white Arial on dark blue with text at the top, and a pale
 * blue title. Each method builds a new font and format on every call, reading the shared sizes
 * from StyleBase at that moment. Every format wraps text, is locked and has a thin border on all
 * sides.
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

public final class ContactStyle extends StyleBase
{
  @Override
  public final WritableCellFormat createHeaderStyle()
    throws WriteException
  {
    WritableFont font = new WritableFont(WritableFont.ARIAL, StyleBase.bodySize);
    WritableCellFormat format = new WritableCellFormat(font);
    
    format.setVerticalAlignment(VerticalAlignment.CENTRE);
    format.setBackground(Colour.WHITE);
    format.setAlignment(Alignment.CENTRE);
    format.setWrap(true);
    format.setLocked(true);
    format.setBorder(Border.ALL, BorderLineStyle.THIN);
    return format;
  }
  
  @Override
  public final WritableCellFormat createBodyStyle()
    throws WriteException
  {
    // Uses headerSize, 16 unless changed, so body cells get the larger font; the white bold text
    // depends on the dark blue background for contrast.
    WritableFont font = new WritableFont(WritableFont.ARIAL, StyleBase.headerSize);
    
    font.setColour(Colour.WHITE);
    font.setBoldStyle(WritableFont.BOLD);
    WritableCellFormat format = new WritableCellFormat(font);
    
    format.setVerticalAlignment(VerticalAlignment.TOP);
    format.setAlignment(Alignment.CENTRE);
    format.setBackground(Colour.DARK_BLUE);
    format.setWrap(true);
    format.setLocked(true);
    format.setBorder(Border.ALL, BorderLineStyle.THIN);
    return format;
  }
  
  /**
   * Same as the header except for the background colour.
   */
  @Override
  public final WritableCellFormat createTitleStyle()
    throws WriteException
  {
    WritableFont font = new WritableFont(WritableFont.ARIAL, StyleBase.bodySize);
    WritableCellFormat format = new WritableCellFormat(font);
    
    format.setVerticalAlignment(VerticalAlignment.CENTRE);
    format.setAlignment(Alignment.CENTRE);
    format.setBackground(Colour.PALE_BLUE);
    format.setWrap(true);
    format.setLocked(true);
    format.setBorder(Border.ALL, BorderLineStyle.THIN);
    return format;
  }
}
