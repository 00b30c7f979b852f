/*
 * Contract for per-sheet cell formats; the two static sizes are shared by every subclass, and
 * changing them affects only formats created afterwards.
 */
package me.bazinga;

import jxl.write.WritableCellFormat;
import jxl.write.WriteException;

public abstract class StyleBase
{
  public static int headerSize = 16;
  public static int bodySize = 13;
  
  public abstract WritableCellFormat createHeaderStyle()
    throws WriteException;
  
  public abstract WritableCellFormat createBodyStyle()
    throws WriteException;
  
  public abstract WritableCellFormat createTitleStyle()
    throws WriteException;
}
