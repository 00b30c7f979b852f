/*
 * Declares the contact-reading contract: a ContentResolver is supplied with setResolver, then
 * readContacts returns the contacts as an ItemList.
 */
package me.bazinga;

import android.content.ContentResolver;

public abstract class ContactSource {
	public abstract ItemList readContacts(ProgressListener contactListener,
			boolean[] contactsContent);

	public abstract void setResolver(ContentResolver cr);
}
