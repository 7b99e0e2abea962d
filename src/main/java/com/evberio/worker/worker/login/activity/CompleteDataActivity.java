/*
 * Profile-completion screen that gathers a phone number, a verification code, a password, a gender
 * and a birth date. It sends them to register together with the nickname, openId, platform and
 * headUrl taken from the starting intent. The verify-code button checks the phone number and
 * requests a code. The complete button checks each field in turn and stops at the first failure
 * with a toast. Birth date entry goes through DatePickerActivity, and the result is written back
 * in onActivityResult. The complete button is enabled only while the agreement box is checked.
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
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.utils.DataCacheManager;
import com.evberio.commonzp.util.PasswordToggle;
import com.evberio.commonzp.view.ClearEditText;
import com.evberio.worker.R;
import com.evberio.worker.biz.account.AccountApi;
import com.evberio.worker.biz.account.AccountApiImpl;
import com.evberio.worker.common.activity.XmppLoginActivity;

import java.util.Calendar;

public class CompleteDataActivity extends XmppLoginActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	Button verifyCodeButton;
	private Button completeButton;
	TextView genderText;
	ImageButton eyeButton;
	EditText dataPasswordEdt;
	private ClearEditText phoneEdt;
	private TextView ageText;
	private String nickname;
	private ClearEditText verifycodeEdt;
	private String openId;
	private int platform;
	private CheckBox agreementCheckBox;
	private TextView registAgreementText;
	private ActionbarView actionbarView;
	private String headUrl;
	private int year;
	private int month;
	private int day;
	private Calendar calendar;
	/**
	 * Built during field initialisation with this activity passed in, before onCreate runs.
	 */
	private AccountApi authService = new AccountApiImpl(this);
	
	int  gender = 0;// 0代表没有选择

	private boolean passwordEyeVisible = false;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.login_complete_data_activity);
		calendar=Calendar.getInstance();
		// Calendar months are 0-based here, and this default date is what the picker opens with
		// until a date is returned.
		calendar.set(DatePickerActivity.DEFAULT_DATE[0], DatePickerActivity.DEFAULT_DATE[1], DatePickerActivity.DEFAULT_DATE[2]);
		headUrl = getIntent().getStringExtra("headUrl");
		completeButton = (Button) findViewById(R.id.complete_btn);
		agreementCheckBox = (CheckBox) findViewById(R.id.completedata_select_checkbox);
		actionbarView = (ActionbarView) findViewById(R.id.complete_data_actionbar);
		verifycodeEdt = (ClearEditText) findViewById(R.id.verifycode_edt);
		phoneEdt = (ClearEditText) findViewById(R.id.phone_edt);
		genderText = (TextView) findViewById(R.id.input_gender);
		verifyCodeButton = (Button) findViewById(R.id.data_verifycode_btn);
		eyeButton = (ImageButton) findViewById(R.id.data_eye_btn);
		dataPasswordEdt = (EditText) findViewById(R.id.data_password_edt);
		ageText = (TextView) findViewById(R.id.input_age);
		genderText = (TextView) findViewById(R.id.input_gender);
		registAgreementText = (TextView) findViewById(R.id.regist_agreement_text);
		
		actionbarView.setTitle(R.string.complete_data);
		nickname = this.getIntent().getStringExtra("nickname");
		openId = this.getIntent().getStringExtra("openId");
		platform = this.getIntent().getIntExtra("platform", -1);
		agreementCheckBox.setOnCheckedChangeListener(this);
		genderText.setOnClickListener(this);
		ageText.setOnClickListener(this);
		verifyCodeButton.setOnClickListener(this);
		registAgreementText.setOnClickListener(this);
		eyeButton.setOnClickListener(this);
		completeButton.setOnClickListener(this);
		dataPasswordEdt
				.addTextChangedListener(new CompleteDataTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		// All three inputs are read and trimmed on every click, even for buttons that do not use
		// them.
		String vc = verifycodeEdt.getText().toString().trim();
		String phone = phoneEdt.getText().toString().trim();
		String password = dataPasswordEdt.getText().toString().trim();
		switch (v.getId()) {
		case R.id.data_verifycode_btn:
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast(this, R.string.please_enter_phone);
				return;
			}
			if (!DeviceUtils.isPhoneNumber(phone)) {
				ToastUtils.showToast(this, R.string.please_enter_truephone);
				return;
			}
			DialogUtils.showLoading(this, R.string.send_security_loading);
			// Shows a loading dialog first; CompleteDataHeadCallback receives the result.
			authService.requestVerifyCode(phone, 2, new CompleteDataHeadCallback(this));
			break;
		case R.id.data_eye_btn:
			// The toggle gets the state from before this click, and only then is the flag flipped.
			PasswordToggle.toggle(passwordEyeVisible, this.dataPasswordEdt, this.eyeButton);
			this.passwordEyeVisible = !this.passwordEyeVisible;
			break;
		case R.id.input_gender:
			// Goes through the managed-dialog mechanism, so onCreateDialog builds this dialog.
			showDialog(2);
			break;
		case R.id.input_age:
			showDialog(1);
			break;
		case R.id.regist_agreement_text:
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("webview_title", this.getString(R.string.regist_agreement));
			intent.putExtra("webview_button_show", false);
			intent.putExtra("webview_url", "file:///android_asset/UserAgreement.html");
			startActivity(intent);
			break;
		// Checks run in this order: phone, code, password, length of at least 6, gender chosen,
		// then age text set. Only the first failing check shows its toast.
		case R.id.complete_btn:
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast(this, R.string.please_enter_phone);
				return;
			}
			if (TextUtils.isEmpty(vc)) {
				ToastUtils.showToast(this, R.string.please_enter_verifycode);
				return;
			}
			if (TextUtils.isEmpty(password)) {
				ToastUtils.showToast(this, R.string.please_enter_password);
				return;
			}
			if (password.length() < 6) {
				ToastUtils.showToast(this, R.string.password_limit);
				return;
			}
			if (gender == 0) {
				ToastUtils.showToast(this, R.string.please_choose_sex);
				return;
			}
			// Age still counts as unset when the text matches the R.string.age resource, which is
			// the placeholder.
			if (ageText.getText().equals("") || ageText.getText()==null || ageText.getText().equals(getResources().getString(R.string.age))) {
				ToastUtils.showToast(this, R.string.please_choose_age);
				return;
			}
			String openId2 = openId;
			int platform2 = platform;
			String nickname2 = nickname;
			int gender2 = gender;
			// The birthday sent is the calendar's millisecond time plus 1.
			long birthday = 1+calendar.getTimeInMillis();
			DialogUtils.showLoading(this, R.string.regist_loading);
			authService.register(phone, password, -1L, vc,openId2,platform2,nickname2,gender2,birthday,headUrl,new CompleteDataCallback(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// For id 1, no dialog is built: it starts DatePickerActivity for request code 1 and
		// returns null.
		case 1:
			// The current calendar date seeds the picker, so it starts at the default date or at
			// the last picked date.
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			Intent intent = new Intent();
			intent.setClass(this, DatePickerActivity.class);
			intent.putExtra("year", year);
			intent.putExtra("month", month);
			intent.putExtra("day", day);
			startActivityForResult(intent, 1);
			break;
		// The gender choices are "男" and "女"; CompleteDataGenderListener handles the pick.
		case 2:
			dialog = new AlertDialog.Builder(this)
					.setItems(new String[] { "男", "女" },
							new CompleteDataGenderListener(this)).show();
			break;
		default:
			break;
		}
		return dialog;
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared DataCacheManager cache when this screen is destroyed.
        DataCacheManager.clear();
    }
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			completeButton.setEnabled(true);
		} else {
			completeButton.setEnabled(false);
		}
		completeButton.setBackgroundResource(R.drawable.zp_green_corner_selector_btn);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1, the date picker, is handled, and a null result is ignored.
		if (requestCode == 1 && data != null) {
			year = data.getIntExtra("year", 0);
			// 这里的month是从0开始的
			month = data.getIntExtra("month", 0) + 1;
			day = data.getIntExtra("day", 0);
			// The extras default to 0, so a missing year or day shows the failure toast and leaves
			// the age unchanged.
			if (year == 0 || month == 0 || day == 0) {
				ToastUtils.showToast(this, "获取年龄失败");
				return;
			}
			// For example, a returned 1990, 4, 15 shows "1990年5月15日".
			ageText.setText(year + "年" + month + "月" + day + "日");
			// month was shifted by one for display, so it is shifted back here before going into
			// the 0-based Calendar.
			calendar.set(year,month-1, day);
		}
	}

	/**
	 * This override and onLoginFailure below both have empty bodies.
	 */
	@Override
	public final void onLoginSuccess() {
	}

	@Override
	public final void onLoginFailure() {
	}
}
