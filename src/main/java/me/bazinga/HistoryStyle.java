/*
 * Builds the history sheet's three jxl cell formats for the StyleBase contract. The header and
 * title share a dark red Arial font at bodySize, centred both ways, and differ only in their white
 * or rose background; the body uses bold white Arial at headerSize on red with text at the top.
 * Each call creates a new font and format, and every format wraps, is locked and gets a thin
 * border on all sides.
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

public final class HistoryStyle extends StyleBase
{
  @Override
  public final WritableCellFormat createHeaderStyle()
    throws WriteException
  {
    // Built on bodySize (13 unless changed); unlike the other header styles, the font is also
    // dark red.
    WritableFont font = new WritableFont(WritableFont.ARIAL, StyleBase.bodySize);
    font.setColour(Colour.DARK_RED);
    
    WritableCellFormat format = new WritableCellFormat(font);
    
    format.setVerticalAlignment(VerticalAlignment.CENTRE);
    format.setBackground(Colour.WHITE);
    format.setWrap(true);
    format.setAlignment(Alignment.CENTRE);
    format.setLocked(true);
    format.setBorder(Border.ALL, BorderLineStyle.THIN);
    return format;
  }
  
  @Override
  public final WritableCellFormat createBodyStyle()
    throws WriteException
  {
    // headerSize is 16 unless changed, so body cells use the larger of the two shared sizes; the
    // value is read when this method runs.
    WritableFont font = new WritableFont(WritableFont.ARIAL, StyleBase.headerSize);
    
    font.setColour(Colour.WHITE);
    font.setBoldStyle(WritableFont.BOLD);
    WritableCellFormat format = new WritableCellFormat(font);
    
    format.setVerticalAlignment(VerticalAlignment.TOP);
    format.setBackground(Colour.RED);
    format.setAlignment(Alignment.CENTRE);
    format.setWrap(true);
    format.setLocked(true);
    format.setBorder(Border.ALL, BorderLineStyle.THIN);
    return format;
  }
  
  @Override
  public final WritableCellFormat createTitleStyle()
    throws WriteException
  {
    // Like this class's header, the font is also dark red; only the background differs.
    WritableFont font = new WritableFont(WritableFont.ARIAL, StyleBase.bodySize);
    font.setColour(Colour.DARK_RED);
    
    WritableCellFormat format = new WritableCellFormat(font);
    
    format.setVerticalAlignment(VerticalAlignment.CENTRE);
    format.setBackground(Colour.ROSE);
    
    format.setAlignment(Alignment.CENTRE);
    format.setWrap(true);
    format.setLocked(true);
    format.setBorder(Border.ALL, BorderLineStyle.THIN);
    return format;
  }
}
