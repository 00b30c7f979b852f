/*
 * Holds a phone number with its dashes removed and a text label for its type. A null number or
 * type becomes an empty string. When the second contact heading is "number" in any case, the
 * constructor turns the numeric type code into a name; under any other heading the label stays the
 * raw code.
 */
package me.bazinga;

public final class PhoneNumber
{
  private String number = "";
  
  private String label = "";
  
  public PhoneNumber(String number, String type)
  {
    this.number = number;
    this.label = type;
    if (this.number == null) {
      this.number = "";
    }
    if (this.label == null) {
      this.label = "";
    }
    if (this.number != null) {
      // replaceAll treats "-" as a regex that matches a literal dash, so "555-01-23" becomes
      // "5550123".
      this.number = this.number.replaceAll("-", "");
    }
    // Map the numeric phone type code to a readable label
    if (Labels.headings[1].equalsIgnoreCase("number")) {
      // Matching uses the raw type argument, so a null type matches nothing and leaves the label
      // as "". An unlisted code such as "21" keeps its raw text as the label.
      if ("3".equals(type)) {
        this.label = "Work";
      } else if ("19".equals(type)) {
        this.label = "Assistant";
      } else if ("8".equals(type)) {
        this.label = "CallBack";
      } else if ("9".equals(type)) {
        this.label = "Car";
      } else if ("10".equals(type)) {
        this.label = "Company_Main";
      } else if ("5".equals(type)) {
        this.label = "Fax_Home";
      } else if ("4".equals(type)) {
        this.label = "Fax_Work";
      } else if ("1".equals(type)) {
        this.label = "Home";
      } else if ("11".equals(type)) {
        this.label = "ISDN";
      } else if ("12".equals(type)) {
        this.label = "Main";
      } else if ("20".equals(type)) {
        this.label = "MMS";
      } else if ("2".equals(type)) {
        this.label = "Mobile";
      } else if ("7".equals(type)) {
        this.label = "Other";
      } else if ("13".equals(type)) {
        this.label = "Other_FAX";
      } else if ("6".equals(type)) {
        this.label = "Pager";
      } else if ("14".equals(type)) {
        this.label = "Radio";
      } else if ("15".equals(type)) {
        this.label = "Telex";
      } else if ("16".equals(type)) {
        this.label = "TTY_TDD";
      } else if ("17".equals(type)) {
        this.label = "Work_Mobile";
      } else if ("18".equals(type)) {
        this.label = "Work_Pager";
      } else if ("0".equals(type)) {
        this.label = "Phone";
      }
    }
  }
  
  public final String getNumber()
  {
    // Returns the number without dashes, or "" when number is null.
    return this.number != null ? this.number.replaceAll("-", "") : "";
  }
  
  public final String getLabel()
  {
    return this.label;
  }
}
