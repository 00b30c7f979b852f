package me.bazinga;

public final class HistoryStyle extends StyleBase
{
  @Override
  public final a.a.k createHeaderStyle()
    throws a.a.a.aw
  {
    // Built on bodySize (13 unless changed); unlike the other header styles, the font also gets
    // a.d.b.s.
    a.a.g localg = new a.a.g(a.a.g.a_6, StyleBase.bodySize);
    localg.a(a.d.b.s);
    
    a.a.k localk = new a.a.k(localg);
    
    localk.b(a.d.i.b);
    localk.a(a.d.b.c);
    localk.d(true);
    localk.b(a.d.h.a);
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
    localk.a(a.d.b.m);
    localk.b(a.d.h.a);
    localk.d(true);
    localk.c(true);
    localk.a(a.d.d.b, a.d.e.b);
    return localk;
  }
  
  @Override
  public final a.a.k createTitleStyle()
    throws a.a.a.aw
  {
    // Like this class's header, the font also gets a.d.b.s; only the a.d.b.k value differs.
    a.a.g localg = new a.a.g(a.a.g.a_6, StyleBase.bodySize);
    localg.a(a.d.b.s);
    
    a.a.k localk = new a.a.k(localg);
    
    localk.b(a.d.i.b);
    localk.a(a.d.b.k);
    
    localk.b(a.d.h.a);
    localk.d(true);
    localk.c(true);
    localk.a(a.d.d.b, a.d.e.b);
    return localk;
  }
}
