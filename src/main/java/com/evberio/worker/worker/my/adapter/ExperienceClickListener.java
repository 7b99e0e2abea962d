/*
 * Opens AddExperienceActivity to edit one job-experience entry. The intent carries the entry's
 * type, id, company name and work time, a change-experience title, and the row position as a
 * string.
 */
package com.evberio.worker.worker.my.adapter;

import android.content.Intent;
import android.view.View;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.PersonResumeInfo;
import com.evberio.worker.worker.my.activity.AddExperienceActivity;

final class ExperienceClickListener implements View.OnClickListener {
    private final PersonResumeInfo.jobExperience experience;
    private final ViewHolder h;
    final JobExperienceAdapter adaper;

    ExperienceClickListener(JobExperienceAdapter adaper, PersonResumeInfo.jobExperience experience, ViewHolder h) {
        this.experience = experience;
        this.h = h;
        this.adaper = adaper;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(adaper.context, AddExperienceActivity.class);
        intent.putExtra("workType", experience.workType);
        intent.putExtra("workId", experience.workId);
        // The position is read from the holder when the row is clicked, not when it is bound, and
        // is sent as text: row 2 becomes "2".
        intent.putExtra("position", h.getPosition() + "");
        intent.putExtra("title", adaper.context.getString(R.string.change_experience));
        intent.putExtra("companyName", experience.companyName);
        intent.putExtra("year", experience.workTime);

        // The request code is fixed at 5 here. The adapter's activity must still be set, so this
        // only works before JobExperienceAdapter.releaseActivity clears it.
        adaper.activity.startActivityForResult(intent, 5);

    }

}
