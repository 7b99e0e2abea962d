package com.evberio.common.contacts.interfaces;

/**
 * Told when the phone's address book changed.
 */
public interface ContactsChangeListener {
	void onContactsChanged();
}
