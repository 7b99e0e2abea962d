/*
 * Lists resume job experiences by company name and work time, and makes each row open the edit
 * screen through ExperienceClickListener. That listener reads this adapter's activity field.
 * releaseActivity drops that reference, after which tapping a row can no longer start the screen.
 */
package com.evberio.worker.worker.my.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.PersonResumeInfo;

import java.util.List;

public final class JobExperienceAdapter extends BaseAdapter2 {

    private LinearLayout layout;
    Activity activity;

    @Override
    public void convert(ViewHolder h, Object object) {

        PersonResumeInfo.jobExperience experience = (PersonResumeInfo.jobExperience) object;
        h.setText(R.id.exp_company_txt, experience.companyName);
        // The work time is appended to "" so that it is shown in its string form.
        h.setText(R.id.exp_year_txt, experience.workTime + "");

        layout = h.getView(R.id.experience_item_layout);
        layout.setOnClickListener(new ExperienceClickListener(this,experience,h));

    }

    public JobExperienceAdapter(Activity activity,List<PersonResumeInfo.jobExperience> resumeInfoList) {
        super(activity, resumeInfoList, R.layout.experience_list_item);
        this.activity = activity;
    }

    /**
     * 释放对activity的引用
     */
    public void releaseActivity() {
        activity = null;
    }

}
