/*
 * Reads the device contacts into a flat list with one ContactItem per non-empty phone number. Each
 * contact row gives a name and ID, a second query fetches that contact's numbers, and they are
 * joined with "$" and split back into separate items sharing the name and ID.
 */
package com.evberio.common.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.RawContacts;

import com.evberio.common.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public final class ContactsReader {

	public static final Uri PHONE_URI = CommonDataKinds.Phone.CONTENT_URI;
	public static final Uri CONTACTS_URI = Contacts.CONTENT_URI;
	public static final Uri EMAIL_URI = CommonDataKinds.Email.CONTENT_URI;
	public static final Uri RAW_CONTACTS_URI = RawContacts.CONTENT_URI;

	private static ContactsReader instance;

	public static ContactsReader getInstance() {
		if (instance == null) {
			instance = new ContactsReader();
		}
		return instance;
	}

	private ContactsReader() {

	}

	public static List<ContactItem> readContacts(Context context) {

		List<ContactItem> clist = new ArrayList<ContactItem>();

		// A null context or null cursor yields an empty list rather than null.
		if (context != null) {
			ContentResolver cr = context.getContentResolver();
			Cursor cursor = cr.query(CONTACTS_URI, null, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					try {
						int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
						int phoneIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);

						String name = cursor.getString(nameIndex);
						String phoneId = cursor.getString(phoneIdIndex);
						// 根据联系人的ID获取此人的电话号码
						Cursor phones = context.getContentResolver().query(PHONE_URI, null,
								Phone.CONTACT_ID + " = " + phoneId, null, null);
						phones.getColumnIndex(Phone.RAW_CONTACT_ID);
						// id counts numbers read so far, so "$" goes before every number but the
						// first; e.g. "111" and "222" give "111$222", which splits into two items.
						int id = 1;
						String telephoneString = "";
						while (phones.moveToNext()) {
							if (id!=1) {
								telephoneString += "$";
							}

							String tmpTelephone = phones.getString(phones.getColumnIndex(Phone.NUMBER));
							telephoneString += tmpTelephone;
							id++;
						}
						phones.close();
						String[] telephones = telephoneString.split("\\$");
						for (int i = 0; i < telephones.length; i++) {
							ContactItem contact = new ContactItem();
							contact.phoneId = phoneId;
							contact.name = name;
							contact.telephone = telephones[i].trim();

							// Numbers that are blank after trimming are skipped, and a contact
							// with no numbers adds nothing.
							if (!StringUtils2.isEmpty(contact.telephone)) {
								clist.add(contact);
							}
						}
					} catch (Exception e) {
						// The catch is per contact, so one failing contact is skipped and the loop
						// goes on.
						System.out.println("获取通讯录出现异常");
					}
				}
				cursor.close();
			}
		}

		for (int i = 0; i < clist.size(); i++) {
			System.out.println("手机号码:" + clist.get(i).telephone + "姓名:" + clist.get(i).name);
		}
		return clist;
	}

}
