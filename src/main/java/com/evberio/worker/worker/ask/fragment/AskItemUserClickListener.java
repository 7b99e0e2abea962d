/*
 * Opens PeopleDetailsActivity for the author of one list row. It copies age, gender, nickname,
 * avatar URL and company from the captured AskInfo into a PersonDetailsInfo extra and adds a title
 * string. The activity is started from the adapter's context, not from the fragment.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.R;
import com.evberio.worker.entity.net.AskInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;

final class AskItemUserClickListener implements View.OnClickListener {
    final AskFragment.AskAdapter adapter;
    private final AskInfo askInfo;

    AskItemUserClickListener(AskFragment.AskAdapter adapter, AskInfo ask) {
        this.adapter = adapter;
        this.askInfo = ask;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                PeopleDetailsActivity.class);
        PersonDetailsInfo info = new PersonDetailsInfo();
        // A user id of zero or below is not copied, so the details info keeps its own default id.
        if (this.askInfo.getUserId() > 0)
            info.setUserId(this.askInfo.getUserId());
        info.setAge(this.askInfo.getAge());
        info.setGender(this.askInfo.getGender());
        info.setNickname(this.askInfo.getNickname());
        info.setHeadThumbUrl(this.askInfo.getHeadThumbUrl());
        info.setCompany(this.askInfo.getCompanyName());
        intent.putExtra("detailsInfo", info);
        intent.putExtra("title",
                adapter.context
                        .getString(R.string.user_detail));
        adapter.context.startActivity(intent);
    }
}
