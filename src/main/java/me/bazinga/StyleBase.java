package me.bazinga;

public abstract class StyleBase
{
  /**
   * Subclasses read these on every create call, so changes affect styles made afterwards.
   */
  public static int headerSize = 16;
  public static int bodySize = 13;
  
  public abstract a.a.k createHeaderStyle()
    throws a.a.a.aw;
  
  public abstract a.a.k createBodyStyle()
    throws a.a.a.aw;
  
  public abstract a.a.k createTitleStyle()
    throws a.a.a.aw;
}
