/*
 * Opens the person detail screen for the author of one reply row by copying the reply's user
 * fields into a PersonDetailsInfo and passing it with a localized title.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.R;
import com.evberio.worker.entity.net.AskDetailInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;

/**
 * 头像点击监听
 */
final class AskDetailAvatarClickListener implements View.OnClickListener {
    final AskDetailfragment.AskDetailAdapter holder;
    private final AskDetailInfo info;

    AskDetailAvatarClickListener(
            AskDetailfragment.AskDetailAdapter askdetailadapter,
            AskDetailInfo askdetailinfo) {
        super();
        holder = askdetailadapter;
        info = askdetailinfo;
    }

    @Override
    public final void onClick(View view) {
        // holder.context both builds the intent and starts the activity.
        Intent intent = new Intent(holder.context, PeopleDetailsActivity.class);
        PersonDetailsInfo persondetailsinfo = new PersonDetailsInfo();
        // A user id of zero or less is not copied, so the PersonDetailsInfo keeps its default id
        // while age, gender, nickname and thumbnail are always set.
        if (info.getUserId() > 0L) {
            persondetailsinfo.setUserId(info.getUserId());
        }
        persondetailsinfo.setAge(info.getAge());
        persondetailsinfo.setGender(info.getGender());
        persondetailsinfo.setNickname(info.getNickname());
        persondetailsinfo.setHeadThumbUrl(info.getHeadThumbUrl());
        // Extras are keyed "detailsInfo" and "title", the same keys AskUserDetailClickListener
        // uses for the question author.
        intent.putExtra("detailsInfo", persondetailsinfo);
        intent.putExtra("title", holder.context.getString(R.string.user_detail));
        holder.context.startActivity(intent);
    }
}
