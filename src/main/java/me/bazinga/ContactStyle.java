package me.bazinga;

public final class ContactStyle extends StyleBase
{
  /**
   * Built on bodySize (13 unless changed), not headerSize.
   */
  @Override
  public final a.a.k createHeaderStyle()
    throws a.a.a.aw
  {
    a.a.g localg = new a.a.g(a.a.g.a_6, StyleBase.bodySize);
    a.a.k localk = new a.a.k(localg);
    
    localk.b(a.d.i.b);
    localk.a(a.d.b.c);
    localk.b(a.d.h.a);
    localk.d(true);
    localk.c(true);
    localk.a(a.d.d.b, a.d.e.b);
    return localk;
  }
  
  /**
   * Built on headerSize (16 unless changed); the font gets two extra settings before the style
   * wraps it.
   */
  @Override
  public final a.a.k createBodyStyle()
    throws a.a.a.aw
  {
    a.a.g localg = new a.a.g(a.a.g.a_6, StyleBase.headerSize);
    
    localg.a(a.d.b.c);
    localg.a(a.a.g.c);
    a.a.k localk = new a.a.k(localg);
    
    localk.b(a.d.i.c);
    localk.b(a.d.h.a);
    localk.a(a.d.b.f);
    localk.d(true);
    localk.c(true);
    localk.a(a.d.d.b, a.d.e.b);
    return localk;
  }
  
  /**
   * Same as the header except for the a.d.b value passed to a.
   */
  @Override
  public final a.a.k createTitleStyle()
    throws a.a.a.aw
  {
    a.a.g localg = new a.a.g(a.a.g.a_6, StyleBase.bodySize);
    a.a.k localk = new a.a.k(localg);
    
    localk.b(a.d.i.b);
    localk.b(a.d.h.a);
    localk.a(a.d.b.h);
    localk.d(true);
    localk.c(true);
    localk.a(a.d.d.b, a.d.e.b);
    return localk;
  }
}
