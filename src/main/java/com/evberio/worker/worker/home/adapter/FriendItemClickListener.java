/*
 * Opens PeopleDetailsActivity when a nearby person's row is clicked, copying the person's fields
 * into a PersonDetailsInfo extra. The hometown, work city and work status strings arrive already
 * resolved by NearFriendAdapter, and beforeTime is the row's combined distance and time text.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.R;
import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;

/**
 * 附近的人列表item点击事件.
 */
final class FriendItemClickListener implements View.OnClickListener {

	final NearFriendAdapter adapter;
	private final NearFriendInfo info;
	private final String hometown, workCity, workStatus, beforeTime;
	
	FriendItemClickListener(NearFriendAdapter adapter, NearFriendInfo info, String hometown, String workCity, String workStatus, String beforeTime){
		this.adapter = adapter;
		this.info = info;
		this.hometown = hometown;
		this.workCity = workCity;
		this.workStatus = workStatus;
		this.beforeTime = beforeTime;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PeopleDetailsActivity.class);
		// With a null info no activity is started and the click does nothing.
		if (null != info) {
			PersonDetailsInfo people = new PersonDetailsInfo();
			// A positive userId is used; zero or a negative value falls back to targetId, e.g.
			// userId 0 and targetId 57 gives 57.
			if(info.getUserId() > 0){
				people.setUserId(info.getUserId());
			}else{
				people.setUserId(info.getTargetId());
			}
			
			people.setAge(info.getAge());
			people.setSignature(info.getSignature());
			people.setGender(info.getGender());
			people.setHometownName(hometown);
			people.setWorkCityName(workCity);
			people.setWorkStatusName(workStatus);
			people.setNickname(info.getNickname());
			people.setHeadThumbUrl(info.getHeadThumbUrl());
			people.setCompany(info.getCompanyName());// 公司	
			intent.putExtra("beforetime_distance", beforeTime);
			intent.putExtra("detailsInfo", people);
			intent.putExtra("title", adapter.context.getString(R.string.user_detail));
			adapter.context.startActivity(intent);
		}
	}

}
