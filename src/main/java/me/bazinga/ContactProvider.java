/*
 * Reads the device address book through Android's ContactsContract queries on the ContentResolver
 * passed to setResolver, which must be called before any other method. readContacts builds a
 * sorted ItemList of Contact objects and loads each optional data kind only when its flag is set.
 * resolveName maps a phone number to a display name using the phones list. loadPhones appends to
 * that list, and it is filled either by readContacts or by the first resolveName call. Matches and
 * misses are memoised in nameCache and missCache, which nothing in this class clears.
 */
package me.bazinga;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

public final class ContactProvider extends ContactSource {

	/**
	 * ItemInfo entries with a trimmed, dash-free number and a non-blank name. resolveName scans
	 * this list in insertion order, and each loadPhones call appends to it.
	 */
	private ArrayList phones = new ArrayList();
	private ContentResolver resolver;
	/**
	 * Set to true either by the first resolveName call or by readContacts, so the full phone scan
	 * in resolveName runs at most once per instance.
	 */
	private boolean cacheBuilt = false;
	private Cursor cursor;
	/**
	 * Maps a queried number to the name it matched when the stored number differed from the query,
	 * for example "+15551234" matched against "5551234".
	 */
	private Hashtable nameCache = new Hashtable();
	/**
	 * Numbers that matched no stored phone. resolveName returns them unchanged without scanning
	 * again.
	 */
	private HashSet missCache = new HashSet();

	/**
	 * Returns every phone row of the contact. Only non-empty numbers whose trimmed number and
	 * name are both non-blank join the lookup list. Dashes are removed first, so "555-1234" is stored
	 * as "5551234"; spaces are kept.
	 */
	private ArrayList loadPhones(String contactId, String displayName) {
		ArrayList ret = new ArrayList();
		Cursor phoneCursor = resolver.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
				new String[] { contactId }, null);
		while (phoneCursor.moveToNext()) {
			String phoneNumber = phoneCursor.getString(phoneCursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			String label = phoneCursor.getString(phoneCursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
			// Every row is added here, even one with a null or empty number. Only the ItemInfo
			// lookup entry below is filtered.
			ret.add(new PhoneNumber(phoneNumber, label));
			if (phoneNumber != null && phoneNumber.length() > 0) {
				ItemInfo item = new ItemInfo(this,
						phoneNumber.replaceAll("-", ""), displayName);
				boolean valid = false;
				if (item.number != null && item.name != null) {
					// trim only removes leading and trailing whitespace, so " 555 1234 " becomes
					// "555 1234". The blank check then drops numbers or names that were only
					// whitespace.
					item.number = item.number.trim();
					item.name = item.name.trim();
					if (!item.number.equals("") && !item.name.equals("")) {
						valid = true;
					}
				}
				if (valid) {
					phones.add(item);
					Log.d("p", "cache put name=" + item.name + ",address="
							+ item.number);
					Log.d("p", "quicktable put name=" + item.name + ",address="
							+ item.number);
				}
			}
		}
		phoneCursor.close();
		return ret;
	}

	/**
	 * Builds a NamePair from each email row's DATA and TYPE columns, with no filtering, so null or
	 * empty addresses are kept.
	 */
	private ArrayList loadEmails(String contactId) {
		ArrayList ret = new ArrayList();
		Cursor emailCursor = resolver.query(
				ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
				ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
				new String[] { contactId }, null);
		while (emailCursor.moveToNext()) {
			String adress = emailCursor.getString(emailCursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
			String type = emailCursor
					.getString(emailCursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
			ret.add(new NamePair(adress, type));
		}
		emailCursor.close();
		return ret;
	}

	private ArrayList loadNotes(String contactId) {
		ArrayList ret = new ArrayList();
		// The contact id and MIME type are both passed as bound "?" parameters, so only note rows
		// of this contact come back from the generic Data table.
		String notesWhere = ContactsContract.Data.CONTACT_ID
				+ " = ? AND "
				+ ContactsContract.Data.MIMETYPE
				+ " = ?";
		String[] notesWhereParams = new String[] {
				contactId,
				ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE };
		Cursor notesCursor = resolver.query(
				ContactsContract.Data.CONTENT_URI, null,
				notesWhere, notesWhereParams, null);
		String note;
		while (notesCursor.moveToNext()) {
			note = notesCursor
					.getString(notesCursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
			// Null or empty notes are skipped, so the returned list holds only non-empty strings.
			if (note != null && note.length() > 0) {
				ret.add(note);
			}
		}
		notesCursor.close();
		return ret;
	}

	/**
	 * Uses the same contact-id and MIME-type filter as loadNotes, for nickname rows, and skips
	 * null or empty names.
	 */
	private ArrayList loadNicknames(String contactId) {
		ArrayList ret = new ArrayList();
		String where = ContactsContract.Data.CONTACT_ID
				+ " = ? AND "
				+ ContactsContract.Data.MIMETYPE
				+ " = ?";
		String[] whereParams = new String[] {
				contactId,
				ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE };
		Cursor cursor = resolver.query(
				ContactsContract.Data.CONTENT_URI, null,
				where, whereParams, null);
		String nickName;
		while (cursor.moveToNext()) {
			nickName = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME));
			if (nickName != null && nickName.length() > 0) {
				ret.add(nickName);
			}
		}
		cursor.close();
		return ret;
	}

	/**
	 * Uses the same filter for website rows, keeps the URL column and skips null or empty values.
	 */
	private ArrayList loadWebsites(String contactId) {
		ArrayList ret = new ArrayList();
		String where = ContactsContract.Data.CONTACT_ID
				+ " = ? AND "
				+ ContactsContract.Data.MIMETYPE
				+ " = ?";
		String[] whereParams = new String[] {
				contactId,
				ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE };
		Cursor cursor = resolver.query(
				ContactsContract.Data.CONTENT_URI, null,
				where, whereParams, null);
		String website;
		while (cursor.moveToNext()) {
			website = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL));
			if (website != null && website.length() > 0) {
				ret.add(website);
			}
		}
		cursor.close();
		return ret;
	}

	/**
	 * Turns each IM row into a StringPair of the account data and a protocol name.
	 */
	private ArrayList loadImAccounts(String contactId) {
		ArrayList ret = new ArrayList();
		String where = ContactsContract.Data.CONTACT_ID
				+ " = ? AND "
				+ ContactsContract.Data.MIMETYPE
				+ " = ?";
		String[] whereParams = new String[] {
				contactId,
				ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE };
		Cursor cursor = resolver.query(
				ContactsContract.Data.CONTENT_URI, null,
				where, whereParams, null);

		String data;
		String protocol;
		while (cursor.moveToNext()) {
			data = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA));
			protocol = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Im.PROTOCOL));
			// PROTOCOL is read as a string. "-1" takes the user-typed CUSTOM_PROTOCOL, and "0" to
			// "8" are replaced by names following Android's Im.PROTOCOL_* numbering. Any other
			// value, including null, is kept as it was read.
			if ("-1".equals(protocol)) {
				protocol = cursor
						.getString(cursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL));
			} else if ("0".equals(protocol)) {
				protocol = "AIM";
			} else if ("1".equals(protocol)) {
				protocol = "MSN";
			} else if ("2".equals(protocol)) {
				protocol = "YAHOO";
			} else if ("3".equals(protocol)) {
				protocol = "SKYPE";
			} else if ("4".equals(protocol)) {
				protocol = "QQ";
			} else if ("5".equals(protocol)) {
				protocol = "GOOGLE_TALK";
			} else if ("6".equals(protocol)) {
				protocol = "ICQ";
			} else if ("7".equals(protocol)) {
				protocol = "JABBER";
			} else if ("8".equals(protocol)) {
				protocol = "NETMEETING";
			}
			ret.add(new StringPair(data, protocol));
		}
		cursor.close();
		return ret;

	}

	/**
	 * Builds an Organization from each row's COMPANY and TITLE. The Organization constructor turns
	 * nulls into "".
	 */
	private ArrayList loadOrganizations(String contactId) {
		String where = ContactsContract.Data.CONTACT_ID
				+ " = ? AND "
				+ ContactsContract.Data.MIMETYPE
				+ " = ?";
		String[] whereParams = new String[] {
				contactId,
				ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE };
		Cursor cursor = resolver.query(
				ContactsContract.Data.CONTENT_URI, null,
				where, whereParams, null);
		String company;
		String title;
		ArrayList ret = new ArrayList();
		while (cursor.moveToNext()) {
			company = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
			title = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));
			ret.add(new Organization(company, title));
		}
		cursor.close();
		return ret;
	}

	/**
	 * Returns the contact name for a number. It returns "" for null or blank input or when no
	 * phones are known, and it returns the number itself when nothing matches.
	 */
	public final String resolveName(String number) {
		// Builds the phone number cache on the first lookup.
		if (!cacheBuilt) {
			cacheBuilt = true;
			Log.d("ppp", "build cache");

			Cursor cur = resolver
					.query(ContactsContract.Contacts.CONTENT_URI, null, null,
							null, null);
			if (cur.getCount() > 0) {
				while (cur.moveToNext()) {
					Contact contact = new Contact();
					String id = cur
							.getString(cur
									.getColumnIndex(ContactsContract.Contacts._ID));
					contact.setContactId(id);
					String name = cur
							.getString(cur
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					contact.setDisplayName(name);
					// HAS_PHONE_NUMBER is parsed from its string form, and contacts with 0 are
					// skipped without a phone query.
					int hasPhoneNumber = Integer.parseInt(cur
							.getString(cur
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
					if (hasPhoneNumber > 0) {
						contact.setPhones(loadPhones(id, name));
					}
				}
			}
			cur.close();

		}
		String ret = null;
		if (number == null) {
			ret = "";
		} else {
			number = number.trim();
			if (number.length() == 0) {
				ret = "";
			} else {
				if (phones.size() == 0) {
					ret = "";
				} else {
					if (missCache.contains(number)) {
						ret = number;
					} else {
						if (nameCache.containsKey(number)) {
							ret = (String) nameCache.get(number);
						} else {
							// The first stored number where either number ends with the other
							// wins. For example, query "+15551234" matches stored "5551234", and
							// query "1234" would match the first stored number ending in 1234.
							Iterator i = phones.iterator();
							ItemInfo item;
							while (i.hasNext()) {
								item = (ItemInfo) i.next();
								if (item.number.endsWith(number)
										|| number.endsWith(item.number)) {
									ret = item.name;
									// Exact matches are not cached, because the scan finds them
									// directly. Only suffix matches are cached in nameCache.
									if (!item.number.equals(number)) {
										nameCache.put(number, ret);
									}
									break;
								}
							}
							// Recording a miss means later calls with the same number return it
							// immediately, even if contacts change afterwards.
							if (ret == null) {
								ret = number;
								missCache.add(number);
							}
						}
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Must be called before readContacts or resolveName, because both query through this resolver.
	 */
	@Override
	public final void setResolver(ContentResolver resolver) {
		this.resolver = resolver;
	}

	/**
	 * Reads all contacts and reports progress as (1..sum, sum) before each contact is loaded.
	 * Flags 0 to 6 select addresses, emails, IM accounts, organizations, notes, nicknames and
	 * websites, so the array needs at least seven entries whenever any contact exists.
	 */
	@Override
	public final ItemList readContacts(ProgressListener listener,
			boolean[] contactSaveFlags) {
		// loadPhones below fills the resolveName phone list, so the lazy cache build is marked
		// done to avoid a second full scan.
		cacheBuilt = true;
		ItemList list = new ItemList();
		cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null,
				null, null, null);
		int sum = cursor.getCount();
		int cnt = 0;
		if (cursor.getCount() > 0) {

			while (cursor.moveToNext()) {
				cnt++;
				if (listener != null) {
					listener.onContactsProgress(cnt, sum);
				}
				Contact contact = new Contact();
				String contactId = cursor
						.getString(cursor
								.getColumnIndex(ContactsContract.Contacts._ID));
				contact.setContactId(contactId);

				String name = cursor
						.getString(cursor
								.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				contact.setDisplayName(name);

				int hasPhoneNumber = Integer
						.parseInt(cursor
								.getString(cursor
										.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
				if (hasPhoneNumber > 0) {
					contact.setPhones(loadPhones(contactId, name));
				}
				// Addresses are queried inline with the same contact-id and MIME-type filter, and
				// each postal row becomes one ContactField.
				if (contactSaveFlags[0]) {
					ArrayList addresses = new ArrayList();
					String w = ContactsContract.Data.CONTACT_ID
							+ " = ? AND "
							+ ContactsContract.Data.MIMETYPE
							+ " = ?";
					String[] whereParameters = new String[] {
							contactId,
							ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE };
					Cursor addrCur = resolver.query(
							ContactsContract.Data.CONTENT_URI, null, w,
							whereParameters, null);
					while (addrCur.moveToNext()) {
						String poBox = addrCur
								.getString(addrCur
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX));
						String street = addrCur
								.getString(addrCur
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
						String city = addrCur
								.getString(addrCur
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
						String state = addrCur
								.getString(addrCur
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
						String postalCode = addrCur
								.getString(addrCur
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
						String country = addrCur
								.getString(addrCur
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
						String type = addrCur
								.getString(addrCur
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));
						addresses.add(new ContactField(poBox, street, city,
								state, postalCode, country, type));

					}
					addrCur.close();
					contact.setAddresses(addresses);
				}

				if (contactSaveFlags[1]) {
					contact.setEmails(loadEmails(contactId));
				}

				if (contactSaveFlags[2]) {
					contact.setImAccounts(loadImAccounts(contactId));
				}
				if (contactSaveFlags[3]) {
					contact.setOrganizations(loadOrganizations(contactId));
				}
				if (contactSaveFlags[4]) {
					contact.setNotes(loadNotes(contactId));
				}
				if (contactSaveFlags[5]) {
					contact.setNicknames(loadNicknames(contactId));
				}
				if (contactSaveFlags[6]) {
					contact.setWebsites(loadWebsites(contactId));
				}

				list.addItem(contact);
			}
		}
		cursor.close();
		// Items are sorted only after every contact is added, so the returned list is in
		// ItemList's sort order, not cursor order.
		list.sortItems();
		return list;
	}
}
