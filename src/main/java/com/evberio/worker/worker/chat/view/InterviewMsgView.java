/*
 * Chat message view that shows an interview notice parsed from JSON and opens the job's detail
 * screen when tapped. Each constructor inflates the layout into this view and caches its child
 * views. bindData then parses the payload into an InterviewInfo, fills the text views and keeps
 * the job image URL, which getImgUrl exposes along with the image view and a default drawable. A
 * long press opens a menu whose clicks are handled by InterviewDialogItemListener.
 */
package com.evberio.worker.worker.chat.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evberio.common.view.MenuDialog;
import com.evberio.communication.communication.view.MessageView;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.InterviewInfo;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

public class InterviewMsgView extends MessageView{
	
	private TextView titleView;
	private ImageView imageView;
	private InterviewInfo info;
	private TextView salaryView;
	private TextView jobNameView;
	private TextView tempView;
	private String imgUrl;

	public InterviewMsgView(Context context) {
		super(context);
		initViews();
	}

	public InterviewMsgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public InterviewMsgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	
	private void initViews(){
		View view = LayoutInflater.from(getContext()).inflate(R.layout.commu_notice_interview_view, this);
		titleView = (TextView) view.findViewById(R.id.commu_interview_title);
		imageView = (ImageView) view.findViewById(R.id.commu_interview_img);
		salaryView  = (TextView) view.findViewById(R.id.commu_interview_salary_txt);
		jobNameView = (TextView) view.findViewById(R.id.commu_interview_jobname_txt);
		tempView  = (TextView) view.findViewById(R.id.commu_interview_temp);
	}

	/**
	 * Only the first string is read, and it must be JSON for an InterviewInfo. The image itself is
	 * not set here, only its URL is kept. The method always returns null.
	 */
	public final Object bindData(String... contents) {
		info = new Gson().fromJson(contents[0], InterviewInfo.class);
		imgUrl = info.getJobImg();
		titleView.setText(info.getInterviewTitle());
		salaryView.setText(info.getSalary());
		jobNameView.setText(info.getJobName());
		tempView.setText(info.getInterviewTemp());
		return null;
	}
	

	@Override
	protected final boolean onLongClickContent() {
		// menuItems and menuIds are inherited from MessageView. A new dialog and listener are
		// built on every long press.
		MenuDialog dialog = new MenuDialog(getContext(), menuItems, menuIds);
        dialog.setOnItemClickListener(new InterviewDialogItemListener(this,dialog));
        dialog.show();
		// Returning true marks the long press as handled.
		return true;
	}

	public ImageView getImage() {
		return imageView;
	}

	public int getDeafaultImage() {
		return R.drawable.zp_default_company;
	}

	
	public String getImgUrl() {
		return imgUrl;
	}
	
	@Override
	protected final Object onContentClick() {
		// Taps before bindData has run do nothing, since info is still null.
		if(null != info){
			Intent intent = new Intent(getContext(), JobDetailActivity.class);
			intent.putExtra("jobId", info.getJobId());
			getContext().startActivity(intent);
		}
		return null;
	}
}
