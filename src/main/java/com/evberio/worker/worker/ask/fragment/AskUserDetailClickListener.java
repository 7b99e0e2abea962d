/*
 * Opens the person detail screen for the question's author, copying the question's user fields
 * into a PersonDetailsInfo with a localized title; it mirrors AskDetailAvatarClickListener but
 * reads an AskInfo.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.R;
import com.evberio.worker.entity.net.AskInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;

/**
 * 用户详情
 */
final class AskUserDetailClickListener implements View.OnClickListener {
    final AskDetailfragment fragment;
    private final AskInfo info;

    AskUserDetailClickListener(AskDetailfragment askdetailfragment,
            AskInfo askinfo) {
        super();
        fragment = askdetailfragment;
        info = askinfo;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(),
                PeopleDetailsActivity.class);
        PersonDetailsInfo persondetailsinfo = new PersonDetailsInfo();
        // An id of zero or less is left unset; age, gender, nickname and thumbnail are always
        // copied.
        if (info.getUserId() > 0L) {
            persondetailsinfo.setUserId(info.getUserId());
        }
        persondetailsinfo.setAge(info.getAge());
        persondetailsinfo.setGender(info.getGender());
        persondetailsinfo.setNickname(info.getNickname());
        persondetailsinfo.setHeadThumbUrl(info.getHeadThumbUrl());
        // Extras use the keys "detailsInfo" and "title".
        intent.putExtra("detailsInfo", persondetailsinfo);
        intent.putExtra("title", fragment.getActivity().getString(
                R.string.user_detail));
        fragment.getActivity().startActivity(intent);
    }
}
