/*
 * Lets a user score one company on four categories (salary, environment, accommodation, welfare)
 * and write a text comment before publishing it. Each score field starts at 0, meaning "not
 * rated", and onRatingChanged is the only code here that sets them. submitComment checks the four
 * scores in order, then the trimmed text length, and only then calls presenter.addComment with the
 * anonymous flag. The back key goes to confirmDiscard, which reads the same score fields and text
 * to decide whether to close at once or ask first.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.common.view.KeyboardLayout;
import com.evberio.commonzp.view.RatingView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.worker.ask.view.KeyEmotionView;

public class CommentAddActivity extends TrackFragmentActivity implements RatingView.OnChangeRatingListener {

	private ActionbarView actionbar;
	private RatingView salaryRating;
	private RatingView environmentRating;
	private RatingView accommodationRating;
	private RatingView welfareRating;
	private TextView salaryText;
	private TextView environmentText;
	private TextView accommodationText;
	private TextView welfareText;
	EditText editContent;
	TextView tipsText;
	KeyEmotionView emotionView;
	/**
	 * Scores stay 0 until the matching rating bar reports a change; submitComment and
	 * confirmDiscard treat 0 as unrated.
	 */
	int salaryScore;
	int environmentScore;
	int accommodationScore;
	int welfareScore;
	/**
	 * Stays 0 when the launching intent carries no "companyId" extra.
	 */
	long companyId;
	ZhaopinApi presenter;
	ScrollView scrollView;
	CheckBox anonymousCheckBox;
	/**
	 * Refreshed from the trimmed edit text by submitComment and confirmDiscard before either
	 * checks it.
	 */
	String content;
	/**
	 * Indexed by rating minus one, so a rating of 1 shows element 0.
	 */
	private String[] scoreDescriptions;
	private KeyboardLayout keyboardLayout;
	/**
	 * Built at field initialisation with this activity; registered on keyboardLayout in onCreate.
	 */
	private KeyboardLayout.KeyboardListener keyboardListener = new CommentAddKeyboardListener(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.company_comment_add_activity);
		
		actionbar = (ActionbarView) findViewById(R.id.comment_actionbar);
		salaryRating = (RatingView) findViewById(R.id.comment_salary_ratingbar);
		environmentRating = (RatingView) findViewById(R.id.comment_environment_ratingbar);
		accommodationRating = (RatingView) findViewById(R.id.comment_accommodation_ratingbar);
		welfareRating = (RatingView) findViewById(R.id.comment_welfare_ratingbar);
		salaryText = (TextView) findViewById(R.id.comment_salary_text);
		environmentText = (TextView) findViewById(R.id.comment_environment_text);
		accommodationText = (TextView) findViewById(R.id.comment_accommodation_text);
		welfareText = (TextView) findViewById(R.id.comment_welfare_text);
		editContent = (EditText) findViewById(R.id.comment_edit);
		tipsText = (TextView) findViewById(R.id.comment_tips_text);
		emotionView = (KeyEmotionView) findViewById(R.id.comment_emotionview);

		keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboard_layout);
		scrollView = (ScrollView) findViewById(R.id.comment_scrollview);
		anonymousCheckBox = (CheckBox) findViewById(R.id.comment_checkbox);
		keyboardLayout.setOnKeyboardListener(keyboardListener);
		// The emotion view is given the comment field as its target.
		emotionView.setEditText(editContent);
		salaryRating.setOnChangeRatingListener(this);
		environmentRating.setOnChangeRatingListener(this);
		accommodationRating.setOnChangeRatingListener(this);
		welfareRating.setOnChangeRatingListener(this);
		
		presenter = new ZhaopinApiImpl(this);
		
		actionbar.setTitle(R.string.comment_title_text);
		actionbar.setRightText(R.string.comment_publish_text);
		
		scoreDescriptions = getResources().getStringArray(R.array.comment_score_desc);
		// The tips text starts formatted with 0.
		tipsText.setText(String.format(getString(R.string.comment_tips_str), 0));
		
		Intent intent = getIntent();
		// Without the extra, companyId keeps its default 0 and is sent as is on submit.
		if(intent.hasExtra("companyId"))
			companyId = intent.getLongExtra("companyId", -1);
		
		editContent.addTextChangedListener(new CommentTextWatcher(this));
		actionbar.setOnRightClick(new CommentAddSubmitListener(this));
		actionbar.setOnLeftClick(new CommentAddClickListener(this));


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check lets onDestroy run after the reference has been cleared without touching
		// the view again.
		if (emotionView != null) {
			emotionView.releaseInputMethodManager();
			emotionView = null;
		}
	}

	@Override
	protected void onPause() {
		// Hides the soft keyboard before the activity leaves the foreground.
		if (emotionView != null) {
			emotionView.hideKeyboard();
		}
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// A first Back only closes the face panel when closeFacePanel returns true and hides the
		// emotion view; only a later Back reaches confirmDiscard.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && emotionView.closeFacePanel()) {
			emotionView.setVisibility(View.INVISIBLE);
			result = true;
		} else {
			// Back asks to discard and consumes the event; other keys go to super.
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				confirmDiscard();
				result = true;
			} else
				result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public final void onRatingChanged(double rating, View view) {
		// The view id picks the category. The rating is truncated to int, e.g. 3.0 shows
		// scoreDescriptions[2] and stores 3, so ratings must lie between 1 and the array length.
		switch (view.getId()) {
		case R.id.comment_salary_ratingbar:
			salaryText.setText(scoreDescriptions[(int)rating - 1]);
			salaryScore = (int) rating;
			break;
		case R.id.comment_environment_ratingbar:
			environmentText.setText(scoreDescriptions[(int)rating - 1]);
			environmentScore = (int) rating;
			break;
		case R.id.comment_accommodation_ratingbar:
			accommodationText.setText(scoreDescriptions[(int)rating - 1]);
			accommodationScore = (int) rating;
			break;
		case R.id.comment_welfare_ratingbar:
			welfareText.setText(scoreDescriptions[(int)rating - 1]);
			welfareScore = (int) rating;
			break;
		}
	}

	/**
	 * 校验四项评分和点评内容后提交点评
	 */
	static void submitComment(CommentAddActivity activity) {
		// Checks stop at the first failure: salary, environment, accommodation and welfare scores
		// in that order, then content, so only one toast shows per tap.
		TrackActivity.trackEvent(activity, "发表点评");
		activity.content = activity.editContent.getText().toString().trim();
		int anonymous;
		// The anonymous flag is sent as 1 when the box is checked, else 0.
		if (activity.anonymousCheckBox.isChecked()) {
			TrackActivity.trackEvent(activity, "匿名评论");
			anonymous = 1;
		} else {
			anonymous = 0;
		}
		if (activity.salaryScore == 0) {
			ToastUtils.showToast(activity, R.string.comment_salary_toast);
		} else if (activity.environmentScore == 0) {
			ToastUtils.showToast(activity, R.string.comment_environment_toast);
		} else if (activity.accommodationScore == 0) {
			ToastUtils.showToast(activity, R.string.comment_accommodation_toast);
		} else if (activity.welfareScore == 0) {
			ToastUtils.showToast(activity, R.string.comment_welfare_toast);
		} else if (activity.content != null && activity.content.length() >= 9) {
			// The loading dialog is shown before the request; CommentSubmitCallback receives the
			// result.
			DialogUtils.showLoading(activity);
			activity.presenter.addComment(activity.companyId, anonymous, activity.salaryScore, activity.environmentScore,
					activity.accommodationScore, activity.welfareScore, activity.content,
					new CommentSubmitCallback(activity, activity));
		} else {
			ToastUtils.showToast(activity, R.string.comment_content_toast);
			// Writes the trimmed text back, so surrounding spaces disappear from the field.
			activity.editContent.setText(activity.content);
		}
	}

	protected final void confirmDiscard() {
		content = editContent.getText().toString().trim();
		// Closes without asking only when all four scores are 0 and the trimmed text is empty; any
		// single rating or character triggers the dialog.
		if (salaryScore == 0 && environmentScore == 0 && accommodationScore == 0 && welfareScore == 0 && TextUtils.isEmpty(content))
			finish();
		else {
			ConfirmDialog confirmDialog = DialogUtils.createMessageDialog(this);
			confirmDialog.setMessage("确定放弃本次点评？");
			// The decision on confirm is left to CommentAddDialogListener.
			confirmDialog.setOnConfirmListener(new CommentAddDialogListener(this));
			confirmDialog.show();
		}
	}

}
