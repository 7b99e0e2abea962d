/*
 * Opens the details screen for a tapped search result. Fields from the list item are copied into a
 * PersonDetailsInfo, which is passed as the detailsInfo extra.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;

/**
 * 项目点击事件监听
 */
final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final SearchResultActivity activity;

    SearchResultItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, PeopleDetailsActivity.class);
        // If getItem returns null, nothing opens and the intent built above is dropped.
        NearFriendInfo people = (NearFriendInfo) activity.resultAdapter.getItem(position);
        if (people != null) {
            // Only these eight fields are copied from the search item.
            PersonDetailsInfo details = new PersonDetailsInfo();
            details.setAge(people.getAge());
            details.setUserId(people.getUserId());
            details.setSignature(people.getSignature());
            details.setGender(people.getGender());
            details.setHometownName(people.getHomeTownName());
            details.setNickname(people.getNickname());
            details.setHeadThumbUrl(people.getHeadThumbUrl());
            details.setCompany(people.getCompanyName());
            // Putting the object in an extra requires PersonDetailsInfo to be Serializable or
            // Parcelable.
            intent.putExtra("detailsInfo", details);
            activity.startActivity(intent);
        }
    }

}
