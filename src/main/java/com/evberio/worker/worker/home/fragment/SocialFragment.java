/*
 * Social tab host. It reuses its root view across onCreateView calls and reads the last known
 * coordinates from SHARE_TEMP_INFOS, where NearbyFragment writes them. In onActivityCreated it
 * wires the filter and add buttons and the segment control. It also creates the new-friend and
 * notice counters, attaches a packet listener to the request dispatcher for friend packets, and
 * adds a connection listener to the XMPP manager. Both listeners are removed in onDestroyView. On
 * each resume, refreshBadge adds the new-friend count to the unread notice count and logs the
 * total.
 */
package com.evberio.worker.worker.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.view.SegmentView;
import com.evberio.communication.biz.dao.NewFriendDao;
import com.evberio.worker.R;
import com.evberio.worker.dao.NewFriendDaoImpl;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.xmpp.connection.ConnectionManager;
import com.evberio.xmpp.connection.XmppFactory;
import com.evberio.xmpp.connection.XmppManager;
import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.XmppPacketType;

public class SocialFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A reused root is detached from its previous parent before it is returned again.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.home_social_fragment, container, false);
		}
		View dv = rootView;

		try {
			// Defaults to 500 when no location has been stored. An exception leaves the previous
			// values, which are 0 on first creation.
			latitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(getActivity(), "lat", 500);
			longitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(getActivity(), "lon", 500);
		} catch (Exception e) {
		}
		filterButton = (Button) dv.findViewById(R.id.social_filter);
		addButton = (Button) dv.findViewById(R.id.social_add);
		segmentView = (SegmentView) dv.findViewById(R.id.social_segment);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The buttons and segment come from onCreateView, which runs before this method.
		filterButton.setOnClickListener(clickListener);
		addButton.setOnClickListener(clickListener);
		segmentView.setOnSegmentSelectedListener(segmentListener);
		friendCounter = new NewFriendDaoImpl();
		noticeCounter = new WorkerUserDaoImpl();
		// Must run after the counters are created, because packet callbacks may read them.
		registerRequestListener();

		// The same manager instance is kept in connection so onDestroyView can remove the listener
		// it added.
		connection = XmppFactory.getInstance().getManager();
		connection.addConnectionListener(connectionListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The counters are created in onActivityCreated, which always precedes onResume, so they
		// exist here.
		refreshBadge();
		Log.i("devuser", "-----------------------onResume_SocialFragment");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The dispatcher can be null when none is registered for request and FRIEND; then no
		// listener was added.
		if (requestHandler != null)
			requestHandler.removeListener(requestListener);
		connection.removeConnectionListener(connectionListener);
	}

	final void registerRequestListener() {
		// Looks up the dispatcher again on every call and attaches requestListener to whatever it
		// returns.
		requestHandler = ConnectionManager.getInstance().findHandler("request", XmppPacketType.FRIEND);
		if (requestHandler != null)
			requestHandler.addListener(requestListener);
	}

	final void refreshBadge() {
		int noticeCount = 0;
		int unreadCount = 0;
		int num = 0;
		// The total is the new-friend count plus the unread notice count. For example, 2 plus 3
		// gives 5.
		unreadCount = friendCounter.count();
		noticeCount = noticeCounter.countUnread();
		num = noticeCount + unreadCount;
		if(callback!=null){
			Callback listener = callback;
		}

		// SparseArray.get returns null when key 0 holds no fragment.
		Fragment fragment = fragments.get(0);

		Log.i("devuser", "-----------------------onResume_SocialFragment_num:"+num);
		Log.i("devuser", "-----------------------onResume_SocialFragment_num1:"+unreadCount);
		Log.i("devuser", "-----------------------onResume_SocialFragment_num2:"+noticeCount);
	}

	SegmentView segmentView;
	Button filterButton;
	private Button addButton;
	private Callback callback;
	private View rootView;
	private Dispatcher requestHandler;

	public static interface Callback {
	}

	private XmppManager.XmppConnectionListener connectionListener = new SocialConnectionListener(this);

	private View.OnClickListener clickListener = new SocialClickListener(this);

	private Listener requestListener = new SocialPacketListener(this);

	private SegmentView.OnSegmentSelectedListener segmentListener = new SocialSegmentListener(this);
	NewFriendDao friendCounter;
	private WorkerUserDao noticeCounter;
	/**
	 * Stored as floats, matching the preference getters that fill them.
	 */
	float latitude;
	float longitude;
	int unreadTotal;
	private XmppManager connection;
	/**
	 * Holds child fragments by integer key; refreshBadge reads key 0.
	 */
	SparseArray<Fragment> fragments = new SparseArray<Fragment>();
}
