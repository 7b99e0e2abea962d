/*
 * Stores contacts through an ORMLite DAO taken from the DbManager helper.
 */
package com.evberio.common.contacts;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.evberio.common.contacts.interfaces.ContactStore;
import com.evberio.common.db.DbManager;

import java.util.List;

public class OrmContactStore implements ContactStore {

	private String tag = OrmContactStore.class.getSimpleName();

	private Dao<ContactItem, Integer> contactDao = null;

	/**
	 * Fetches the DAO lazily and fetches it again if its connection source has been closed, so
	 * each call works on an open connection.
	 */
	private void ensureDao() throws Exception {
		if (contactDao == null || !contactDao.getConnectionSource().isOpen()) {
			contactDao = DbManager.getInstance().getHelper().getDao(ContactItem.class);
		}
	}

	@Override
	public final void saveContacts(List<ContactItem> clist) {
		try {
			ensureDao();
			for (int i = 0; i < clist.size(); i++) {
				try {
					// A failed item is logged and the rest are still saved; existing rows are not
					// overwritten.
					contactDao.createIfNotExists(clist.get(i));
				} catch (Exception e) {
					Log.i(tag, "保存单条联系人出现异常", e);
				}
			}
		} catch (Exception e) {
			Log.i(tag, "保存所有联系人出现异常", e);
		}
	}

	@Override
	public final List<ContactItem> queryAllContacts() {
		List<ContactItem> contactslist = null;
		try {
			ensureDao();
			contactslist = contactDao.queryForAll();
		} catch (Exception e) {
			Log.i(tag, "查询所有联系人出现异常", e);
		}
		// Null, not an empty list, when the DAO or query fails.
		return contactslist;
	}

}
