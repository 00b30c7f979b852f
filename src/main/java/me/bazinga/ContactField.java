/*
 * Stores one postal address as separate parts plus a type, and renders the address parts as a
 * single line of text.
 */
package me.bazinga;

public final class ContactField
{
  private String poBox;
  private String street;
  private String city;
  private String state;
  private String postalCode;
  private String country;
  private String type;
  private String cachedText = "";
  
  public ContactField(String poBox, String street, String city, String state, String postalCode, String country, String type)
  {
    this.poBox = poBox;
    this.street = street;
    this.city = city;
    this.state = state;
    this.postalCode = postalCode;
    this.country = country;
    this.type = type;
  }
  
  /**
   * Joins the non-null parts before the type with " , ": "A", null, "B" gives "A , B".
   */
  @Override
  public final String toString()
  {
    // cachedText starts as "", so this early return is taken only when it holds some text.
    if (this.cachedText.length() > 0) {
      return this.cachedText;
    }
    StringBuffer buf = new StringBuffer();
    if (this.poBox != null) {
      buf.append(this.poBox).append(" , ");
    }
    if (this.street != null) {
      buf.append(this.street).append(" , ");
    }
    if (this.city != null) {
      buf.append(this.city).append(" , ");
    }
    if (this.state != null) {
      buf.append(this.state).append(" , ");
    }
    if (this.postalCode != null) {
      buf.append(this.postalCode).append(" , ");
    }
    if (this.country != null) {
      buf.append(this.country).append(" , ");
    }
    String s = buf.toString();
    
    // A single empty part, such as a poBox of "", leaves exactly the separator, which becomes ""
    // here.
    if (s.equals(" , ")) {
      s = "";
    }
    // Drops the one trailing separator. With every part null the buffer stays empty and "" is
    // returned.
    if (s.endsWith(" , ")) {
      s = s.substring(0, s.length() - " , ".length());
    }
    return s;
  }
}
