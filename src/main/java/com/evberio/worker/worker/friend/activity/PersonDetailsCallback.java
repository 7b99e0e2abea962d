/*
 * Applies the server's full profile reply to PeopleDetailsActivity. On code 1 it stores the reply
 * as the activity's personInfo and refreshes an existing local user record. It then fills the
 * photo wall, remark, text fields, gender badge, emotion and interest sections, and finally
 * reveals the content, button and scroll areas. Any other code only shows the server message in a
 * toast, and those areas stay as the layout set them.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.adapter.PhotoWallAdapter;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.Arrays;

final class PersonDetailsCallback extends ResponseHandler {
    final PeopleDetailsActivity activity;

    PersonDetailsCallback(PeopleDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int code, String version, String message, Object obj) {
        PersonDetailsInfo managerInfo = (PersonDetailsInfo) obj;
        DialogUtils.dismissLoading();
        if (code == 1) {
            // Replaces the Intent copy, so later chat, remark and add-friend actions use the
            // server data.
            activity.personInfo = managerInfo;
            WorkerUserBean workerUserBean = null;
            if (LoginSession.isAutoLogin(activity)) {
                workerUserBean = activity.workerUserDao.findById(activity.personInfo.getUserId());
            }
            // Only a record that already exists is refreshed; no record is inserted here. The
            // remark is copied too, so the local record follows the server.
            if (workerUserBean != null && managerInfo != null) {
                workerUserBean.age = managerInfo.getAge();
                workerUserBean.spellName = managerInfo.getSpellName();
                workerUserBean.headUrl = managerInfo.getHeadUrl();
                workerUserBean.thumbHeadUrl = managerInfo.getHeadThumbUrl();
                workerUserBean.gender = managerInfo.getGender();
                workerUserBean.nickName = managerInfo.getNickname();
                workerUserBean.remark = managerInfo.getRemark();
                activity.workerUserDao.save(workerUserBean);
            }

            activity.userId = managerInfo.getUserId();
            activity.imageList = managerInfo.getImageList();
            activity.photoList.clear();
            ImageInfo headInfo = new ImageInfo();
            headInfo.setHeadThumbUrl(managerInfo.getHeadThumbUrl());
            headInfo.setHeadUrl(managerInfo.getHeadUrl());
            // The head image always takes slot 0, followed by at most seven album images, so the
            // grid shows up to eight photos. For example, 10 album images give the head plus
            // images 0 to 6. A successful reply must carry a non-null image list.
            activity.photoList.add(0, headInfo);
            if (managerInfo.getImageList().size() > 7) {
                activity.photoList.addAll(managerInfo.getImageList().subList(0, 7));
            } else {
                activity.photoList.addAll(managerInfo.getImageList());
            }
            activity.photoWallAdapter = new PhotoWallAdapter(activity, activity.photoList);
            activity.photoWallGrid.setAdapter(activity.photoWallAdapter);

            // With no remark, the placeholder text is shown in the faded color and remarkContent
            // keeps its earlier value.
            if (TextUtils.isEmpty(managerInfo.getRemark())) {
                activity.remarkText.setText("点击设置");
                activity.remarkText.setTextColor(activity.getResources().getColor(R.color.person_detail_input_color_trans));
            } else {
                activity.remarkContent = managerInfo.getRemark();
                activity.remarkText.setTextColor(activity.getResources().getColor(R.color.person_detail_input_color));
                activity.remarkText.setText(managerInfo.getRemark());
            }
            activity.nameText.setText(managerInfo.getNickname());
            activity.signText.setText(managerInfo.getSignature());
            activity.workStatusText.setText(managerInfo.getWorkStatusName());
            activity.workCityText.setText(managerInfo.getWorkCityName());
            activity.hometownText.setText(managerInfo.getHometownName());
            activity.registerDateText.setText(managerInfo.getRegisterTime());
            activity.beforeTimeText.setText(activity.beforeTime);
            workerUserBean = null;
            // Whether the add-friend button shows depends on the application's in-memory
            // worker-user map, not on the DAO lookup above. With no entry for this id, or when not
            // logged in, the button and its divider are shown; an entry leaves them as the layout
            // set them.
            if (LoginSession.isAutoLogin(activity)) {
                workerUserBean = (WorkerUserBean) ((ZpApplication) ZpApplication.getInstance()).getWorkerUsers().get(managerInfo.getUserId());
            }
            if (workerUserBean == null) {
                activity.straightLine.setVisibility(View.VISIBLE);
                activity.addFriendButton.setVisibility(View.VISIBLE);
            }

            activity.ageText.setText(String.valueOf(managerInfo.getAge()));
            // Gender 2 gets the female badge and any other positive value the male badge. A value
            // of 0 or below hides the badge.
            if (managerInfo.getGender() > 0) {
                if (2 == managerInfo.getGender()) {
                    activity.ageText.setBackgroundResource(R.drawable.zp_female_bg);
                    activity.ageText.setImageResource(R.drawable.zp_female_icon);
                } else {
                    activity.ageText.setBackgroundResource(R.drawable.zp_male_bg);
                    activity.ageText.setImageResource(R.drawable.zp_male_icon);
                }
                activity.ageText.setVisibility(View.VISIBLE);
            } else {
                activity.ageText.setVisibility(View.GONE);
            }
            activity.emotionText.setText(managerInfo.getAffection());
            // Merges interest and interestExt with a comma: "a,b" and "c" give "a,b,c", and
            // interestExt "c" alone gives "c". When both are empty, the interests and tags from
            // before are left untouched.
            String _interest = TextUtils.isEmpty(managerInfo.getInterest()) ? "" : managerInfo.getInterest();
            if (!TextUtils.isEmpty(managerInfo.getInterestExt())) {
                _interest = TextUtils.isEmpty(_interest) ? managerInfo.getInterestExt() : _interest + "," + managerInfo.getInterestExt();
            }
            if (StringUtils2.isEmpty(_interest) == false) {
                activity.interests = Arrays.asList(_interest.split(","));
                activity.showInterestTags();
            }
            if (StringUtils2.isEmpty(managerInfo.getAffection())) {
                activity.emotionLayout.setVisibility(View.GONE);
            } else {
                activity.emotionLayout.setVisibility(View.VISIBLE);
            }
            // The hobby section's visibility follows interest alone, not interestExt.
            if (StringUtils2.isEmpty(managerInfo.getInterest())) {
                activity.hobbyLayout.setVisibility(View.GONE);
            } else {
                activity.hobbyLayout.setVisibility(View.VISIBLE);
            }
            // These areas are revealed only on success.
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.buttonLayout.setVisibility(View.VISIBLE);
            activity.scrollView.setVisibility(View.VISIBLE);

        } else {
            ToastUtils.showToast(activity, message);
        }
    }
}
