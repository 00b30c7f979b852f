/*
 * Holds one contact's display name and lists of nicknames, websites, IM accounts, notes,
 * addresses, emails, phones and organizations, filled through setters by
 * ContactProvider.readContacts. Each get*Text method turns one list into a single string with one
 * entry per line and no trailing newline. An unset list gives null, except for organizations and
 * phones, which give "", and addresses, which starts as an empty list and so gives "".
 */
package me.bazinga;

import java.util.ArrayList;

public final class Contact {
	private String contactId;

	/**
	 * Walks the list by index and puts "\n" only between entries, so ["a", null, "b"] becomes
	 * "a\n\nb", because a null entry prints as an empty line. An empty list gives "" and a null
	 * list gives null.
	 */
	public final String getNicknamesText() {
		if (nicknames != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < nicknames.size(); i++) {
				String nn = nicknames.get(i) == null ? "" : (String) nicknames.get(i);
				buf.append(nn);
				if (i != nicknames.size() - 1) {
					buf.append("\n");
				}
			}
			return buf.toString();
		}
		return null;
	}

	public final void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public final void setNicknames(ArrayList nicknames) {
		this.nicknames = nicknames;
	}

	/**
	 * Joins the website strings the same way as nicknames: null entries become empty lines, and
	 * the result is null when no list was set.
	 */
	public final String getWebsitesText() {
		if (websites != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < websites.size(); i++) {
				String site = websites.get(i) == null ? "" : (String) websites.get(i);
				buf.append(site);
				if (i != websites.size() - 1) {
					buf.append("\n");
				}
			}
			return buf.toString();
		}
		return null;
	}

	/**
	 * A null name is stored as "", so getDisplayName never returns null once this setter has run.
	 */
	public final void setDisplayName(String displayName) {
		this.displayName = displayName;
		if (this.displayName == null) {
			this.displayName = "";
		}
	}

	public final void setWebsites(ArrayList websites) {
		this.websites = websites;
	}

	private ArrayList nicknames;
	private ArrayList websites;

	/**
	 * Each StringPair is printed as its second value, then " : ", then its first value, one pair
	 * per line.
	 */
	public final String getImAccountsText() {
		if (imAccounts != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < imAccounts.size(); i++) {
				StringPair sp = (StringPair) imAccounts.get(i);
				buf.append(sp.getSecond()).append(" : ").append(sp.getFirst());
				if (i != imAccounts.size() - 1) {
					buf.append("\n");
				}
			}
			return buf.toString();
		}
		return null;

	}

	public final void setImAccounts(ArrayList imAccounts) {
		this.imAccounts = imAccounts;
	}

	/**
	 * Notes are joined one per line, and a null note shows as an empty line.
	 */
	public final String getNotesText() {
		if (notes != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < notes.size(); i++) {
				String note = notes.get(i) == null ? "" : (String) notes.get(i);
				buf.append(note);
				if (i != notes.size() - 1) {
					buf.append("\n");
				}
			}
			return buf.toString();
		}
		return null;
	}

	public final void setNotes(ArrayList notes) {
		this.notes = notes;
	}

	/**
	 * Entries are numbered from 1, so two addresses print as "Address 1: ..." and "Address 2: ..."
	 * on separate lines, each using ContactField.toString.
	 */
	public final String getAddressesText() {
		if (addresses != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < addresses.size(); i++) {
				buf.append("Address " + (i + 1) + ": ");
				buf.append(((ContactField) addresses.get(i)).toString());
				if (i != addresses.size() - 1) {
					buf.append("\n");
				}
			}
			return buf.toString();
		}
		return null;
	}

	public final void setAddresses(ArrayList addresses) {
		this.addresses = addresses;
	}

	/**
	 * Only the key of each NamePair is printed, so the second value given to the NamePair
	 * constructor does not appear in the text.
	 */
	public final String getEmailsText() {
		if (emails != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < emails.size(); i++) {
				NamePair k = (NamePair) emails.get(i);
				buf.append(k.getKey());
				if (i != emails.size() - 1) {
					buf.append("\n");
				}
			}
			return buf.toString();
		}
		return null;
	}

	public final void setEmails(ArrayList emails) {
		this.emails = emails;
	}

	private String displayName;
	/**
	 * Starts as an empty list rather than null, so getAddressesText gives "" for a contact whose
	 * addresses were never loaded.
	 */
	private ArrayList addresses = new ArrayList();
	private ArrayList emails;
	private ArrayList phones;
	private ArrayList imAccounts;
	private ArrayList organizations;

	private ArrayList notes;

	public final String getDisplayName() {
		return displayName;
	}

	public final void setPhones(ArrayList phones) {
		this.phones = phones;
	}

	/**
	 * Each organization prints as "company : title". When no list was set, "" is returned rather
	 * than null.
	 */
	public final String getOrganizationsText() {
		if (organizations != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < organizations.size(); i++) {
				Organization o = (Organization) organizations.get(i);
				buf.append(o.getCompany()).append(" : ").append(o.getTitle());
				if (i != organizations.size() - 1) {
					buf.append("\n");
				}
			}
			return buf.toString();
		}
		return "";
	}

	public final void setOrganizations(ArrayList organizations) {
		this.organizations = organizations;
	}

	/**
	 * When no phones were set, "" is returned rather than null. Entries are joined one per line.
	 */
	public final String getPhonesText() {
		if (phones != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < phones.size(); i++) {
				// The "label : number" prefix is added only when Labels.headings[1] equals
				// "number", ignoring case.
				if (Labels.headings[1].equalsIgnoreCase("number")) {
					buf.append(((PhoneNumber) phones.get(i)).getLabel())
							.append(" : ");
				}
				buf.append(((PhoneNumber) phones.get(i)).getNumber());
				if (i != phones.size() - 1) {
					buf.append("\n");
				}
			}
			return buf.toString();
		}
		return "";
	}
}
