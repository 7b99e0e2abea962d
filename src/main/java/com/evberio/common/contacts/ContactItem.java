package com.evberio.common.contacts;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One phone number of an address-book contact (a contact with two numbers gives two items).
 */
@DatabaseTable(tableName = "contacts")
public class ContactItem {
	@DatabaseField(generatedId = true)
	public int id;
	/** Contact id in the phone's address book. */
	@DatabaseField
	public String phoneId;
	@DatabaseField
	public String name;
	@DatabaseField
	public String telephone;

	public ContactItem() {
	}
}
