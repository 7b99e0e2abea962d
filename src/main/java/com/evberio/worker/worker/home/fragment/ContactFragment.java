/*
 * Contact tab: it lists locally stored worker users beside a letter side bar, and the touched
 * letter is shown in a floating overlay added straight to the window. On activity creation it
 * builds the DAOs and friend API client, installs the overlay and starts a background friend sync.
 * Each resume recounts new-friend records to set the adapter's tip, then reloads contacts on a
 * background task. A loading dialog is shown before each load or request.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.view.SideBar;
import com.evberio.worker.R;
import com.evberio.worker.biz.contact.FriendApi;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.common.ui.GroupPrefs;
import com.evberio.worker.dao.NewFriendDaoImpl;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.worker.home.adapter.ContactAdapter;

import java.util.List;

public class ContactFragment extends Fragment {

	ListView contactListView;
	private SideBar sideBar;
	private TextView letterView;
	private WindowManager windowManager;
	private NewFriendDaoImpl recordStore;
	ContactAdapter contactAdapter;
	private WorkerUserDao contactSource;
	FriendApi contactBiz;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.home_contact_fragment, container, false);
		contactListView = (ListView) layout.findViewById(R.id.contact_friend_lv);
		sideBar = (SideBar) layout.findViewById(R.id.contact_sideBar);
		// Inflated without a parent because it is added to the WindowManager, not to this layout;
		// it stays invisible until the side bar uses it.
		letterView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.home_contact_letter, null);
		letterView.setVisibility(View.INVISIBLE);
		contactAdapter = new ContactAdapter(getActivity());
		contactListView.setAdapter(contactAdapter);
		return layout;
	}

	/**
	 * Built at field initialisation, so it already exists when onActivityCreated hands it to the
	 * side bar.
	 */
	private SideBar.OnTouchingLetterChangedListener sideBarListener = new ContactSideBarListener(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DialogUtils.showLoading(getActivity());
		recordStore = new NewFriendDaoImpl();
		contactSource = new WorkerUserDaoImpl();
		contactBiz = new FriendApiClient(getActivity());
		windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		// The overlay takes neither focus nor touches, so input still reaches the list underneath.
		// If addView fails, the error is only printed and the side bar still receives the view.
		WindowManager.LayoutParams params = new  WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		try {
			windowManager.addView(letterView, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sideBar.setTextView(letterView);
		sideBar.setOnTouchingLetterChangedListener(sideBarListener);
		contactAdapter.setOnItemClickListener(new ContactItemClickListener(this));
		new SyncRemarkTask().execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		DialogUtils.showLoading(getActivity());
		// recordStore is created in onActivityCreated, which runs before onResume. The tip is
		// marked dismissed when the count is zero or less.
		if (recordStore != null) {
			int count = recordStore.count();
			contactAdapter.setTipDismissed(count <= 0);
		}
		new LoadContactsTask().execute();
	}

	static void refreshFriends(ContactFragment fragment) {
		DialogUtils.showLoading(fragment.getActivity());
		// Uses the stored friend sync time and the same ContactCountCallback as the startup sync.
		fragment.contactBiz.getFriends(GroupPrefs.getFriendTime(fragment.getActivity()), new ContactCountCallback(fragment, fragment.getActivity()));
	}

	/**
	 * Row 2 of the contact list: asks for the customer-service account and opens a chat with it.
	 */
	final void startServiceChat() {
		DialogUtils.showLoading(getActivity());
		contactBiz.getCustomService(new ContactChatCallback(this, getActivity()));
	}

	final class LoadContactsTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected final Object doInBackground(Object... params) {
			// Runs off the UI thread; onPostExecute then gets the list on the UI thread, gives it
			// to the adapter and closes the loading dialog.
			return contactSource.getAllWorkerUsers();
		}

		@Override
		protected final void onPostExecute(final Object result) {
			List contactArray = (List) result;
			contactAdapter.setContacts(contactArray);
			DialogUtils.dismissLoading();
		}
	}

	final class SyncRemarkTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected final Object doInBackground(Object... params) {
			// Runs on the background thread and starts from the stored friend sync time. The time
			// is replaced by -1 only when the "hasRemarked" flag is unset and the version code
			// parses to 6. The flag is then saved, so this happens at most once. The version code
			// must be an integer string.
			long syncTime = GroupPrefs.getFriendTime(getActivity());
			boolean hasRemarked = PreferenceUtils2.PreferenceStore.open("hasRemarked").getBoolean(getActivity(), "hasRemarked");
			if (!hasRemarked) {
				String versionCode = DeviceUtils.getVersionCode(getActivity());
				if (Integer.parseInt(versionCode) == 6) {
					syncTime = -1;
					PreferenceUtils2.PreferenceStore.open("hasRemarked").putBoolean(getActivity(), "hasRemarked", true);
				}
			}
			// getFriends is called from this worker thread; the task returns null and has no post
			// step, so results arrive only through ContactCountCallback.
			contactBiz.getFriends(syncTime, new ContactCountCallback(ContactFragment.this, getActivity()));
			return null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the overlay added in onActivityCreated; windowManager stays null if that method
		// never ran.
		if (windowManager != null) {
			windowManager.removeView(letterView);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
