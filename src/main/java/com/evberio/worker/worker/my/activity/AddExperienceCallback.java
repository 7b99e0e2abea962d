/*
 * Handles the server reply to saving a work experience entry for AddExperienceActivity. On code 1
 * it copies the returned workId and workType into the activity, returns them with the entered
 * year, company and position as a RESULT_OK intent, and closes the screen. On any other code it
 * shows the server's description and also closes. In both branches the loading dialog is dismissed
 * last.
 */
package com.evberio.worker.worker.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.PersonResumeInfo;

final class AddExperienceCallback extends ResponseHandler
{
    final AddExperienceActivity activity;

    AddExperienceCallback(AddExperienceActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int requestCode, String status, String desc, Object result)
    {
        PersonResumeInfo.jobExperience experience = (PersonResumeInfo.jobExperience)result;
        if(requestCode == 1)
        {
            activity.workId = experience.workId;
            activity.workType = experience.workType;
            Intent intent = new Intent();
            intent.putExtra("workId", activity.workId);
            intent.putExtra("workType", activity.workType);
            // year must be a decimal integer string; parseInt throws NumberFormatException
            // otherwise, and setResult and finish are then never reached.
            intent.putExtra("workTime", Integer.parseInt(activity.year));
            intent.putExtra("companyName", activity.companyNameInput);
            intent.putExtra("position", activity.position);
            activity.setResult(Activity.RESULT_OK, intent);
            ToastUtils.showToast(activity, activity.getString(R.string.save_success));
            activity.finish();
        } else
        {
            ToastUtils.showToast(activity, desc);
            activity.finish();
        }
        DialogUtils.dismissLoading();
    }
}
