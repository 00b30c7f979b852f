package me.bazinga;

/**
 * Same layout as the other style classes; only some a.d.b values differ.
 */
public final class SmsStyle extends StyleBase
{
  @Override
  public final a.a.k createHeaderStyle()
    throws a.a.a.aw
  {
    // Built on bodySize (13 unless changed), not headerSize.
    a.a.g localg = new a.a.g(a.a.g.a_6, StyleBase.bodySize);
    a.a.k localk = new a.a.k(localg);
    localk.b(a.d.i.b);
    localk.b(a.d.h.a);
    localk.a(a.d.b.c);
    localk.d(true);
    localk.c(true);
    localk.a(a.d.d.b, a.d.e.b);
    return localk;
  }
  
  @Override
  public final a.a.k createBodyStyle()
    throws a.a.a.aw
  {
    // Built on headerSize (16 unless changed); the font gets two extra settings first.
    a.a.g localg = new a.a.g(a.a.g.a_6, StyleBase.headerSize);
    
    localg.a(a.d.b.c);
    localg.a(a.a.g.c);
    a.a.k localk = new a.a.k(localg);
    
    localk.b(a.d.i.c);
    localk.b(a.d.h.a);
    localk.a(a.d.b.p);
    localk.d(true);
    localk.c(true);
    localk.a(a.d.d.b, a.d.e.b);
    return localk;
  }
  
  @Override
  public final a.a.k createTitleStyle()
    throws a.a.a.aw
  {
    // Differs from the header only in the a.d.b value passed to a.
    a.a.g localg = new a.a.g(a.a.g.a_6, StyleBase.bodySize);
    a.a.k localk = new a.a.k(localg);
    localk.b(a.d.i.b);
    localk.b(a.d.h.a);
    localk.a(a.d.b.j);
    localk.d(true);
    localk.c(true);
    localk.a(a.d.d.b, a.d.e.b);
    return localk;
  }
}
