/*
 * Loads a fetched resume into the resume screen. With code 1 and a non-null resume, it copies the
 * basic info fields into the activity and sets the calendar to the birthday. It replaces the
 * experience list when the resume has entries, then redraws the user info and experience list.
 * Otherwise it toasts the server tip, and the loading dialog is dismissed either way.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.PersonResumeInfo;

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
			activity.personResumeInfo = resumeInfo;
			activity.realName = activity.personResumeInfo.info.realName;
			activity.phone = activity.personResumeInfo.info.mobile;
			activity.job = activity.personResumeInfo.info.job;
			activity.birthdayText = MyResumeActivity.toDateParts(Long.valueOf(activity.personResumeInfo.info.birthday));
			// The parts are passed to Calendar.set as year, month and day; Calendar months count
			// from 0, so "1990-05-12" sets month 4.
			String[] birthStr = activity.birthdayText.split("-");
			if (birthStr.length > 0) {
				activity.calendar.set(Integer.parseInt(birthStr[0]),
						Integer.parseInt(birthStr[1]) - 1,
						Integer.parseInt(birthStr[2]));
			}
			activity.hometownName = activity.personResumeInfo.info.hometownName;
			activity.expectJob = activity.personResumeInfo.info.expectJob;
			activity.expectSalary = activity.personResumeInfo.info.expectSalary;
			activity.education = activity.personResumeInfo.info.education;
			// An empty experience list from the server keeps the entries already shown.
			if (activity.personResumeInfo.jobExperience.size() > 0) {
				activity.experienceList.clear();
				activity.experienceList.addAll(activity.personResumeInfo.jobExperience);
			}
			
			activity.showUserInfo();
			activity.experienceAdapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast(activity, responseTip);
		}
		
		DialogUtils.dismissLoading();
	}
}
