package me.bazinga;

public final class ContactField
{
  private String part1;
  private String part2;
  private String part3;
  private String part4;
  private String part5;
  private String part6;
  private String part7;
  private String cachedText = "";
  
  public ContactField(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7)
  {
    this.part1 = paramString1;
    this.part2 = paramString2;
    this.part3 = paramString3;
    this.part4 = paramString4;
    this.part5 = paramString5;
    this.part6 = paramString6;
    this.part7 = paramString7;
  }
  
  /**
   * Joins non-null parts one to six with " , ": "A", null, "B" gives "A , B".
   */
  @Override
  public final String toString()
  {
    // A non-empty cachedText is returned instead of rebuilding from the parts.
    if (this.cachedText.length() > 0) {
      return this.cachedText;
    }
    StringBuffer localStringBuffer = new StringBuffer();
    if (this.part1 != null) {
      localStringBuffer.append(this.part1).append(" , ");
    }
    if (this.part2 != null) {
      localStringBuffer.append(this.part2).append(" , ");
    }
    if (this.part3 != null) {
      localStringBuffer.append(this.part3).append(" , ");
    }
    if (this.part4 != null) {
      localStringBuffer.append(this.part4).append(" , ");
    }
    if (this.part5 != null) {
      localStringBuffer.append(this.part5).append(" , ");
    }
    if (this.part6 != null) {
      localStringBuffer.append(this.part6).append(" , ");
    }
    String s = localStringBuffer.toString();
    
    // A lone empty part leaves just " , ", which becomes an empty string.
    if (s.equals(" , ")) {
      s = "";
    }
    // Drops the final separator: "A , B , " becomes "A , B".
    if (s.endsWith(" , ")) {
      s = s.substring(0, s.length() - " , ".length());
    }
    return s;
  }
}
