/*
 * Bottom bar of the job detail page with three buttons for dial, rating and interview. setJobInfo
 * stores the job, updates the rating label, and styles the dial button by whether a phone number
 * exists. The listeners bound in bindListeners are each built with this view, which exposes
 * methods that show the call or resume dialog or open the comment or interview page. Both dialogs
 * are created lazily and cached in fields.
 */
package com.evberio.worker.worker.recruit.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.JobDetailInfo;
import com.evberio.worker.worker.recruit.activity.CommentAddActivity;
import com.evberio.worker.worker.recruit.activity.CompanyDianPinActivity;
import com.evberio.worker.worker.recruit.activity.InterviewInfoActivity;

/**
 * <p>
 * Package: com.evberio.worker.worker.recruit.view
 * <p>
 * JobDetailBottom is used for 创建底部底部按钮
 */
public class JobDetailBottom extends LinearLayout {

    /**
     * Stays null until setJobInfo receives a non-null job; openInterviewInfo, openCommentPage and
     * setRatingCount do nothing while it is null.
     */
    JobDetailInfo jobInfo;

    private Button phoneButton;
    private Button ratingButton;

    private Button interviewButton;

    /**
     * Copied from the job in setJobInfo and read only when the call dialog is next built.
     */
    String phone;
    CallPhoneDialog phoneDialog;
    /**
     * Built on the first showResumeDialog and reused after that; it holds no job data, so nothing
     * resets it.
     */
    ResumeIncompleteDialog resumeDialog;

    public JobDetailBottom(Context context) {
        super(context);
        initViews();
        bindListeners();
    }

    public JobDetailBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindListeners();
    }

    public JobDetailBottom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        bindListeners();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.job_detail_bottom, this);

        phoneButton = (Button) rootView.findViewById(R.id.job_detail_bottom_btn1);
        ratingButton = (Button) rootView.findViewById(R.id.job_detail_bottom_btn2);
        interviewButton = (Button) rootView.findViewById(R.id.job_detail_bottom_btn3);
    }

    private void bindListeners() {
        phoneButton.setOnClickListener(new DialClickListener(this));
        ratingButton.setOnClickListener(new CommentClickListener(this));
        interviewButton.setOnClickListener(new SignUpClickListener(this));
    }

    /**
     * The dialog is built on first use and reused on later taps until setJobInfo is called again.
     */
    void showCallDialog() {
        if (phoneDialog == null) {
            phoneDialog = new CallPhoneDialog(getContext(), phone);
        }
        phoneDialog.show();
    }

    void showResumeDialog() {
        if (resumeDialog == null) {
            resumeDialog = new ResumeIncompleteDialog(getContext());
        }
        resumeDialog.show();
    }

    void openInterviewInfo() {
        if (jobInfo != null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), InterviewInfoActivity.class);
            // The whole job goes in as an extra, so JobDetailInfo must be Parcelable or
            // Serializable. The context must be an Activity for startActivityForResult, and
            // request code 1 marks the reply.
            intent.putExtra("job_detail", jobInfo);
            ((Activity) getContext()).startActivityForResult(intent, 1);
        }
    }

    /**
     * Stores the count on the job and shows it in brackets after the rating label, capped at 99+
     * in text: 0 gives [0], 42 gives [42] and 150 gives [99+]. A negative count or a missing job
     * is ignored.
     */
    public final void setRatingCount(int count) {
        if (jobInfo == null || count < 0) {
            return;
        }
        jobInfo.setEvaluationCount(count);
        if (0 == count) {
            ratingButton.setText(getContext().getString(R.string.rating) + "[" + 0 + "]");
        } else if (count > 99) {
            ratingButton.setText(getContext().getString(R.string.rating) + "[" + "99+" + "]");
        } else {
            ratingButton.setText(getContext().getString(R.string.rating) + "[" + count + "]");
        }
    }

    public void setJobInfo(JobDetailInfo info) {
        if (info != null) {
            this.jobInfo = info;
            setRatingCount(info.getEvaluationCount());
            if (jobInfo == null) {
                return;
            }
            // Without a phone number the button is only made unclickable; with one it is also
            // given the orange background.
            if (StringUtils2.isEmpty(jobInfo.getPhone())) {
                phoneButton.setClickable(false);
            } else {
                phoneButton.setBackgroundResource(R.drawable.btn_orange);
                phoneButton.setClickable(true);
            }
            phone = jobInfo.getPhone();
            phoneDialog = null;
        }
    }

    public final void openCommentPage() {
        if (jobInfo != null) {
            Intent intent = new Intent();
            // If evaluations exist, CompanyDianPinActivity opens; if there are none,
            // CommentAddActivity opens. In both cases the company id is the only extra.
            if (jobInfo.getEvaluationCount() > 0) {
                intent.setClass(getContext(), CompanyDianPinActivity.class);
            } else {
                intent.setClass(getContext(), CommentAddActivity.class);
            }
            intent.putExtra("companyId", jobInfo.getCompanyId());
            getContext().startActivity(intent);
        }
    }

    /**
     * Maps ids 1, 2 and 3 to the phone, rating and interview buttons; any other id returns null.
     */
    public final View getButton(int id) {
        View btn = null;
        switch (id) {
            case 1:
                btn = phoneButton;
                break;
            case 2:
                btn = ratingButton;
                break;
            case 3:
                btn = interviewButton;
                break;
            default:
                break;
        }
        return btn;
    }
}
