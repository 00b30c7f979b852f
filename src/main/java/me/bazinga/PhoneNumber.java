package me.bazinga;

public final class PhoneNumber
{
  private String number = "";
  
  private String label = "";
  
  /**
   * A null number or label becomes "", and dashes are removed from the number: "555-0100" becomes
   * "5550100".
   */
  public PhoneNumber(String paramString1, String paramString2)
  {
    this.number = paramString1;
    this.label = paramString2;
    if (this.number == null) {
      this.number = "";
    }
    if (this.label == null) {
      this.label = "";
    }
    if (this.number != null) {
      this.number = this.number.replaceAll("-", "");
    }
    // Map the numeric phone type code to a readable label
    if (Labels.headings[1].equalsIgnoreCase("number")) {
      // Compares the original argument, so a null label stays "". An unmatched code is kept as the
      // label text.
      if ("3".equals(paramString2)) {
        this.label = "Work";
      } else if ("19".equals(paramString2)) {
        this.label = "Assistant";
      } else if ("8".equals(paramString2)) {
        this.label = "CallBack";
      } else if ("9".equals(paramString2)) {
        this.label = "Car";
      } else if ("10".equals(paramString2)) {
        this.label = "Company_Main";
      } else if ("5".equals(paramString2)) {
        this.label = "Fax_Home";
      } else if ("4".equals(paramString2)) {
        this.label = "Fax_Work";
      } else if ("1".equals(paramString2)) {
        this.label = "Home";
      } else if ("11".equals(paramString2)) {
        this.label = "ISDN";
      } else if ("12".equals(paramString2)) {
        this.label = "Main";
      } else if ("20".equals(paramString2)) {
        this.label = "MMS";
      } else if ("2".equals(paramString2)) {
        this.label = "Mobile";
      } else if ("7".equals(paramString2)) {
        this.label = "Other";
      } else if ("13".equals(paramString2)) {
        this.label = "Other_FAX";
      } else if ("6".equals(paramString2)) {
        this.label = "Pager";
      } else if ("14".equals(paramString2)) {
        this.label = "Radio";
      } else if ("15".equals(paramString2)) {
        this.label = "Telex";
      } else if ("16".equals(paramString2)) {
        this.label = "TTY_TDD";
      } else if ("17".equals(paramString2)) {
        this.label = "Work_Mobile";
      } else if ("18".equals(paramString2)) {
        this.label = "Work_Pager";
      } else if ("0".equals(paramString2)) {
        this.label = "Phone";
      }
    }
  }
  
  /**
   * After construction the number is never null and holds no dashes, so this returns it unchanged.
   */
  public final String getNumber()
  {
    return this.number != null ? this.number.replaceAll("-", "") : "";
  }
  
  public final String getLabel()
  {
    return this.label;
  }
}
