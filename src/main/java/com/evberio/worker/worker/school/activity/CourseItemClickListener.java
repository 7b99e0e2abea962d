/*
 * Handles a tap on a course tile. A login-required course sends a logged-out user to login.
 * Otherwise the video plays directly on Wi-Fi, and on any other connection the activity asks for
 * confirmation through its no-Wi-Fi dialog.
 */
package com.evberio.worker.worker.school.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.CourseInfo;

final class CourseItemClickListener implements AdapterView.OnItemClickListener {
	final CourseActivity activity;
	CourseItemClickListener(CourseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		CourseInfo info = activity.courses.get(position);
		if (info.getLoginRequired() == 1 && !LoginSession.isAutoLogin(activity)) {
			// 需要登录却没登录
			LoginSession.goToLogin(activity);
		} else {
			// 不需登录或已登录，跳视频播放器
			ConnectivityManager connectivityManager = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();

			String url = info.getCourseUrl();
			// No active network (null) also counts as non-Wi-Fi, so the confirmation dialog is
			// shown.
			if (activeNetInfo != null
					&& activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				// WIFI
				activity.playVideo(url);
			} else {
				// 非WIFI提醒用户
				activity.showNoWifiDialog(url);
			}
		}
	}
}
