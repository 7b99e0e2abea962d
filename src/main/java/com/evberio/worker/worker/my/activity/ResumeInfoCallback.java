package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.PersonResumeInfo;

/**
 * Copies the fetched resume into the activity fields and refreshes the form.
 */
final class ResumeInfoCallback extends ResponseHandler {
	final MyResumeActivity activity;

	ResumeInfoCallback(MyResumeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int code, String codeStr, String responseTip,
			Object obj) {
		PersonResumeInfo resumeInfo = (PersonResumeInfo) obj;
		if (1 == code && (resumeInfo != null)) {
			activity.resumeInfo = resumeInfo;
			activity.realName = activity.resumeInfo.info.realName;
			activity.mobile = activity.resumeInfo.info.mobile;
			activity.job = activity.resumeInfo.info.job;
			// The formatted birthday is read as year-month-day. Calendar months start at 0, so
			// "1990-05-03" sets month index 4.
			activity.birthday = MyResumeActivity.formatDate(Long.valueOf(activity.resumeInfo.info.birthday));
			String[] birthStr = activity.birthday.split("-");
			if (birthStr.length > 0) {
				activity.birthdayCalendar.set(Integer.parseInt(birthStr[0]),
						Integer.parseInt(birthStr[1]) - 1,
						Integer.parseInt(birthStr[2]));
			}
			activity.hometown = activity.resumeInfo.info.hometownName;
			activity.expectJob = activity.resumeInfo.info.expectJob;
			activity.expectSalary = activity.resumeInfo.info.expectSalary;
			activity.education = activity.resumeInfo.info.education;
			// Experience is replaced only when the response has entries. An empty list keeps what
			// is already shown.
			if (activity.resumeInfo.jobExperience.size() > 0) {
				activity.experienceList.clear();
				activity.experienceList.addAll(activity.resumeInfo.jobExperience);
			}
			
			activity.refreshForm();
			activity.experienceAdapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast(activity, responseTip);
		}
		
		// The loading dialog is dismissed on every path.
		DialogUtils.dismissLoading();
	}
}
