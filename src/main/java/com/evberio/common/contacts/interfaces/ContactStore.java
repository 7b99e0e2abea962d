package com.evberio.common.contacts.interfaces;

import com.evberio.common.contacts.ContactItem;

import java.util.List;

/**
 * Local storage of the address-book contacts.
 */
public interface ContactStore {
	void saveContacts(List<ContactItem> contacts);

	List<ContactItem> queryAllContacts();
}
