/*
 * Collects the rest of a new account's details for the phone number passed in the "account" extra,
 * checks them, and submits the registration. Every tap goes through one onClick switch. The
 * birthday and the job are picked on separate screens, and their results come back through
 * onActivityResult to update birthCalendar, jobId and their labels. Gender comes from a two-item
 * dialog. The confirm button is enabled only while the agreement box is ticked, and confirming
 * checks the fields in a fixed order, stopping at the first failure with a toast before any
 * request is sent.
 */
package com.evberio.worker.worker.login.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evberio.common.activity.DatePickerActivity;
import com.evberio.common.activity.WebViewActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.activity.CurrenPositonActivity;
import com.evberio.commonzp.util.PasswordToggle;
import com.evberio.commonzp.countdown.VerifyCodeCountdown;
import com.evberio.commonzp.view.ClearEditText;
import com.evberio.worker.R;
import com.evberio.worker.biz.account.AccountApi;
import com.evberio.worker.biz.account.AccountApiImpl;
import com.evberio.worker.common.activity.XmppLoginActivity;

import java.util.Calendar;

public class CompleteRegisterActivity extends XmppLoginActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private Button confirmButton;

	private ActionbarView actionbar;

	private TextView ageText;

	EditText passwordEdit;

	private ClearEditText verifyCodeEdit;

	ImageButton eyeButton;

	Button getVerifyCodeButton;

	private ClearEditText nicknameEdit;

	TextView genderText;

	private CheckBox agreeCheckBox;

	private TextView agreementText;

	private AccountApi registerPresenter;

	/**
	 * Phone number from the previous screen's "account" extra; both the verification-code request
	 * and the registration send it, and it is null if the extra is missing.
	 */
	private String account;

	private final int genderMale = 0, genderFemale = 1;

	/**
	 * Holds the chosen birthday: it starts at DatePickerActivity.DEFAULT_DATE, seeds the date
	 * picker, and its milliseconds are what registration sends.
	 */
	private Calendar birthCalendar;

	private int birthYear, birthMonth, birthDay;

	/** 密码是否可见 */
	private boolean passwordVisible = false;

	/**
	 * Zero means no gender chosen and blocks confirmation; nothing in this class assigns another
	 * value, so a choice has to reach it through the gender dialog's listener.
	 */
	int gender = 0;

	private TextView jobText;

	/**
	 * Zero means no job chosen and blocks confirmation; it is replaced by the "id" returned from
	 * the job screen.
	 */
	private int jobId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_complete_register_activity);
		birthCalendar = Calendar.getInstance();
		// DEFAULT_DATE is passed to Calendar.set as year, month, day, so its month is zero-based
		// like Calendar.MONTH.
		birthCalendar.set(DatePickerActivity.DEFAULT_DATE[0], DatePickerActivity.DEFAULT_DATE[1],
				DatePickerActivity.DEFAULT_DATE[2]);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		eyeButton = (ImageButton) findViewById(R.id.register_eye_btn);
		actionbar = (ActionbarView) findViewById(R.id.complete_register_actionbar);
		passwordEdit = (EditText) findViewById(R.id.password_register_edt);
		verifyCodeEdit = (ClearEditText) findViewById(R.id.verifycode_register_edt);
		agreeCheckBox = (CheckBox) findViewById(R.id.regist_select_checkbox);
		getVerifyCodeButton = (Button) findViewById(R.id.getverifycode_btn);
		nicknameEdit = (ClearEditText) findViewById(R.id.nickname_edt);
		genderText = (TextView) findViewById(R.id.input_gender_txt);
		ageText = (TextView) findViewById(R.id.input_age_txt);
		agreementText = (TextView) findViewById(R.id.regist_agree_txt);
		jobText = (TextView) findViewById(R.id.login_curren_job_txt);
		actionbar.setTitle(R.string.complete_register);
		account = getIntent().getStringExtra("account");
		if (registerPresenter == null) {
			registerPresenter = new AccountApiImpl(this);
		}

		jobText.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		eyeButton.setOnClickListener(this);
		getVerifyCodeButton.setOnClickListener(this);
		ageText.setOnClickListener(this);
		genderText.setOnClickListener(this);
		agreementText.setOnClickListener(this);
		agreeCheckBox.setOnCheckedChangeListener(this);
		// The resend countdown starts on the button as soon as the screen opens, before any tap.
		VerifyCodeCountdown.start(getVerifyCodeButton);
		passwordEdit.addTextChangedListener(new CompleteRegisterTextWatcher(
				this));
	}

	@Override
	public final void onLoginSuccess() {
	}

	@Override
	public final void onLoginFailure() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getverifycode_btn:
			String phone = account;
			DialogUtils.showLoading(CompleteRegisterActivity.this,
					R.string.send_security_loading);
			registerPresenter.requestVerifyCode(phone,
					2,
					new CompleteRegisterImageCallback(this));
			break;
		case R.id.register_eye_btn:
			PasswordToggle
					.toggle(passwordVisible, passwordEdit, eyeButton);
			// The flag flips after the toggle, so PasswordToggle always receives the state from
			// before this tap.
			passwordVisible = !passwordVisible ? true : false;
			break;
		case R.id.input_gender_txt:
			// The ids given to showDialog are matched in onCreateDialog: 2 is the gender list and
			// 1 opens the date picker.
			showDialog(2);
			break;
		case R.id.input_age_txt:
			showDialog(1);
			break;
		case R.id.login_curren_job_txt:
			Intent intent = new Intent(this, CurrenPositonActivity.class);
			intent.putExtra("title", getString(R.string.curren_job));
			// Request code 0 is matched in onActivityResult, which reads the job name and id.
			startActivityForResult(intent, 0);
			break;
		case R.id.confirm_button:

			final String verifyCode = verifyCodeEdit.getText().toString()
					.trim();
			final String pwd = passwordEdit.getText().toString().trim();

			final String nickname = nicknameEdit.getText().toString().trim();

			// Checks run in this order: verification code, password, nickname, gender, birthday,
			// job. Only the first failure is reported; for example, the five-character password
			// "abc12" shows password_limit even if the nickname is also empty.
			if (TextUtils.isEmpty(verifyCode)) {
				ToastUtils.showToast(this,
						R.string.please_enter_verifycode);
				return;
			}
			if (TextUtils.isEmpty(pwd)) {
				ToastUtils.showToast(this,
						R.string.please_enter_password);
				return;
			}
			if (pwd.length() < 6) {
				ToastUtils.showToast(this, R.string.password_limit);
				return;
			}
			if (TextUtils.isEmpty(nickname)) {
				ToastUtils.showToast(this,
						R.string.please_enter_nickname);
				return;
			}
			if (nickname.length() < 2) {
				ToastUtils.showToast(this, R.string.nickname_limit);
				return;
			}

			if (gender == 0) {
				ToastUtils.showToast(this, R.string.please_choose_sex);
				return;
			}

			// The birthday counts as unset while its label is empty or still shows the
			// R.string.age placeholder.
			if (ageText.getText().equals("") || ageText.getText() == null
					|| ageText.getText().equals(getResources().getString(R.string.age))) {
				ToastUtils.showToast(this, R.string.please_choose_age);
				return;
			}

			if (jobId == 0) {
				ToastUtils.showToast(this, R.string.please_choose_job);
				return;
			}
			final String phone1 = account;
			int gender1 = gender;
			// Sends the chosen date's epoch milliseconds plus one. The time of day is the moment
			// birthCalendar was created, because only year, month and day are ever set.
			long birthday1 = birthCalendar.getTimeInMillis() + 1L;
			DialogUtils.showLoading(this, R.string.regist_loading);
			// A new AccountApiImpl is built for this call instead of reusing registerPresenter.
			new AccountApiImpl(this).register(phone1,
					pwd, this.jobId, verifyCode, null, -1, nickname, gender1,
					birthday1, "", new CompleteRegisterLoginCallback(
							this));
			break;
		case R.id.regist_agree_txt:
			Intent intent1 = new Intent(this, WebViewActivity.class);
			intent1.putExtra("webview_title",
					getString(R.string.regist_agreement));
			intent1.putExtra("webview_button_show", false);
			// The agreement page is a bundled asset, so it loads from the APK, and WebViewActivity
			// is told to hide its button.
			intent1.putExtra("webview_url",
					"file:///android_asset/UserAgreement.html");
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		switch (id) {
		case 1:
			// Id 1 builds no dialog. It copies the current birthday into the picker request and
			// returns null, so showDialog shows nothing, caches nothing, and runs this again on
			// every tap; the picked date arrives in onActivityResult.
			birthYear = birthCalendar.get(Calendar.YEAR);
			birthMonth = birthCalendar.get(Calendar.MONTH);
			birthDay = birthCalendar.get(Calendar.DAY_OF_MONTH);
			Intent intent = new Intent();
			intent.setClass(this, DatePickerActivity.class);
			intent.putExtra("year", birthYear);
			intent.putExtra("month", birthMonth);
			intent.putExtra("day", birthDay);
			startActivityForResult(intent, 1);
			break;
		case 2:

			// The dialog is shown here and also returned, so the activity keeps it for id 2 and
			// later taps reuse the same list.
			dialog = new AlertDialog.Builder(this)
					.setItems(new String[] { "男", "女" },
							new CompleteRegisterGenderListener(this)).show();
			break;
		default:
			break;
		}
		return dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			// The enabled state tracks the agreement box exactly, and the background resource is
			// set again on every change.
			confirmButton.setEnabled(true);
		} else {
			confirmButton.setEnabled(false);
		}
		confirmButton.setBackgroundResource(R.drawable.zp_green_corner_selector_btn);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (1 == requestCode) {
			if (data != null) {
				birthYear = data.getIntExtra("year", 0);
				// The picker's month is treated as zero-based: one is added for the label and
				// subtracted again when stored. For example, 1990, 4, 15 from the picker gives the
				// label 1990年5月15日 and sets birthCalendar to (1990, 4, 15).
				birthMonth = data.getIntExtra("month", 0)
						+ 1;
				birthDay = data.getIntExtra("day", 0);
				// A missing year or day extra defaults to 0 and shows the error toast instead of
				// updating the birthday.
				if (birthYear != 0 && birthMonth != 0 && birthDay != 0) {
					ageText.setText(new StringBuilder().append(birthYear).append("年")
							.append(birthMonth).append("月").append(birthDay)
							.append("日").toString());
					birthCalendar.set(birthYear, birthMonth - 1,
							birthDay);
				} else {
					ToastUtils.showToast(this,
							getString(R.string.get_birthday_error));
				}
			}
		} else if (requestCode == 0) {
			if (data != null) {
				// A job result with no data leaves jobText and jobId unchanged.
				jobText.setText(data.getStringExtra("value"));
				jobId = data.getIntExtra("id", 0);

			}
		}
	}
}
