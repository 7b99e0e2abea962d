/*
 * Discover tab with two entries, ask and school, and a badge for ask activity. The badge is on
 * when the stored list of question IDs is non-empty, or when ask has not been opened today by the
 * current user, checked through a per-user day key in OTHER_PREF_INFOS. Question IDs arrive
 * through an XMPP packet listener on the "request" handler. Each new ID is saved through
 * OtherPrefs, and the badge is then recomputed on the UI thread. The packet, connection and
 * back-press listeners added in onViewCreated are removed in onDestroy. A BadgeListener must be
 * set before refreshBadge runs, since it is called without a null check.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.DialogBackRegistry;
import com.evberio.worker.common.ui.OtherPrefs;
import com.evberio.worker.worker.ask.activity.AskActivity;
import com.evberio.worker.worker.school.activity.SchoolActivity;
import com.evberio.xmpp.connection.ConnectionManager;
import com.evberio.xmpp.connection.XmppFactory;
import com.evberio.xmpp.connection.XmppManager;
import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.XmppPacketType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DiscoverFragment extends Fragment implements View.OnClickListener {

	private ImageView askRedPoint;// 问一问小红点
	private XmppManager inviteManager;
	Dispatcher packetCollector;
	BadgeListener badgeListener;
	/**
	 * Working copy of the saved ask IDs: refreshBadge reloads it from OtherPrefs, and addPointedId
	 * writes the whole list back.
	 */
	List<Integer> pointedIds = new ArrayList<Integer>();
	private XmppManager.XmppConnectionListener xmppListener = new DiscoverConnectionListener(this);
	private DialogBackRegistry.BackPressable dataListener = new DiscoverCallback(this);
	Listener packetListener = new QuestionPacketListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.discover_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		RelativeLayout askLayout = (RelativeLayout) view.findViewById(R.id.ask_layout);
		RelativeLayout schoolLayout = (RelativeLayout) view.findViewById(R.id.school_layout);
		ActionbarView actionBar = (ActionbarView) view.findViewById(R.id.dis_fragment_actionbar);
		askRedPoint = (ImageView) view.findViewById(R.id.red_point_ask_iv);
		actionBar.setTitle(R.string.discover);
		actionBar.setHomeImageResource(R.drawable.discovery_actionbar);
		askLayout.setOnClickListener(this);
		schoolLayout.setOnClickListener(this);
		DialogBackRegistry.register(dataListener);
		registerXmppListeners();
	}

	final void registerXmppListeners() {
		// Either lookup may return null; a listener is added only when its target exists, and
		// onDestroy checks the same fields before removing.
		packetCollector = ConnectionManager.getInstance().findHandler("request", XmppPacketType.REQUEST);
		if (packetCollector != null) {
			packetCollector.addListener(packetListener);
		}
		inviteManager = XmppFactory.getInstance().getManager();
		if (inviteManager != null) {
			inviteManager.addConnectionListener(xmppListener);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.ask_layout:
			TrackActivity.trackEvent(getActivity(), "问一问");
			intent.setClass(getActivity(), AskActivity.class);
			// 保存今日的时间
			Calendar calendar = Calendar.getInstance();
			int day = calendar.get(Calendar.DATE);
			int month = calendar.get(Calendar.MONTH);
			// Same key format as refreshBadge: year, zero-based month and day with no separators.
			// It is stored under the current user plus "ask_point_everyday", so opening ask clears
			// the daily part of the badge condition for that user until the day changes.
			String today = "" + calendar.get(Calendar.YEAR) + month + day;
			String dateKey = ZpApplication.getInstance().getCurrentUser() + "ask_point_everyday";
			PreferenceUtils2 prefs = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS");
			if (!StringUtils2.isEmpty(today)) {
				prefs.putString(getActivity(), dateKey, today);
			}
			startActivity(intent);
			break;
		case R.id.school_layout:
			intent.setClass(getActivity(), SchoolActivity.class);
			startActivity(intent);
			break;
		}

	}

	/**
	 * Stores the listener and at once pushes the current badge state to it.
	 */
	public final void setBadgeListener(BadgeListener badgeListener) {
		this.badgeListener = badgeListener;
		refreshBadge();
	}

	static void addPointedId(DiscoverFragment fragment, int questionId) {
		// questionId is boxed, so contains compares values; a duplicate ID causes no write and no
		// refresh. The whole list is saved, then the badge is recomputed through runOnUiThread.
		if (fragment.pointedIds != null && !fragment.pointedIds.contains(questionId)) {
			fragment.pointedIds.add(Integer.valueOf(questionId));
			OtherPrefs.setAskPoints(fragment.getActivity(), fragment.pointedIds);
			fragment.getActivity().runOnUiThread(new DiscoverRefreshRunnable(fragment));
		}
	}

	public static interface BadgeListener {
		void onBadgeChanged(boolean hasUpvote);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshBadge();
	}

	/**
	 * Reloads the IDs from OtherPrefs, then decides. For example, with no stored IDs and today's
	 * key already saved, the badge is false; with one stored ID, it is true whatever the saved
	 * day.
	 */
	private void refreshBadge() {
		pointedIds.clear();
		pointedIds.addAll(OtherPrefs.getAskPoints(getActivity()));
		// 获取今日时间
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DATE);
		int month = calendar.get(Calendar.MONTH);
		String today = "" + calendar.get(Calendar.YEAR) + month + day;
		String dateKey = ZpApplication.getInstance().getCurrentUser() + "ask_point_everyday";
		String savedate = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getString(getActivity(), dateKey, "");
		if (pointedIds.size() > 0 || !today.equals(savedate)) {
			badgeListener.onBadgeChanged(true);
		} else {
			badgeListener.onBadgeChanged(false);
		}
	}

	/**
	 * 显示问一问红点
	 */
	public final void showRedPoint() {
		askRedPoint.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏问一问红点
	 */
	public final void hideRedPoint() {
		askRedPoint.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onDestroy() {
		if (packetCollector != null) {
			packetCollector.removeListener(packetListener);
			// The packet listener is nulled only after removal; the connection listener added in
			// registerXmppListeners is removed below.
			packetListener = null;
		}
		if (inviteManager != null) {
			inviteManager.removeConnectionListener(xmppListener);
		}
		// Balances the registration made in onViewCreated.
		if (dataListener != null) {
			DialogBackRegistry.unregister(dataListener);
		}
		super.onDestroy();
	}
}
