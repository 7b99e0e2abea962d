/*
 * A generic editor for a single text field. The caller passes the current text, a title, a type,
 * and minimum and maximum limits as extras. On save the trimmed text is checked against the rules
 * for that type and returned under "message" with RESULT_OK. onCreate picks the keyboard and the
 * length filter from the type. onClick shows a toast and stays open at the first failed check, and
 * finishes otherwise.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.view.ClearEditText;
import com.evberio.worker.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改activity
 * 
 */
public class ModifyActivity extends TrackActivity implements View.OnClickListener {

	private ActionbarView actionbar;
	private ClearEditText inputEdit;

	private String inputText = "";
	private String type;
	private int minLength;
	private int maxLength;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_modify_activity);
		String content = getIntent().getStringExtra("content");
		title = getIntent().getExtras().getString("title");
		// type defaults to "" when the extra is missing. An unknown or empty type gets plain text
		// input and passes every check in onClick.
		type = getIntent().getExtras().getString("type", "");
		// getInt returns 0 for a missing "textMin" or "textMax".
		minLength = getIntent().getExtras().getInt("textMin");
		maxLength = getIntent().getExtras().getInt("textMax");
		actionbar = (ActionbarView) findViewById(R.id.modify_actionbar);
		inputEdit = (ClearEditText) findViewById(R.id.userinfo_edt);
		if (!StringUtils2.isEmpty(content)) {
			inputEdit.setText(content);
		}
		// Only the suggestion title replaces the hint, with the feedback message.
		if (title.equals(getString(R.string.suggestion))) {
			inputEdit.setHint(getString(R.string.zp_feedback_msg));
		}
		if (type != null) {
			if (type.equals("int")) {
				// For "int", maxLength is a digit count, so it becomes the length filter directly.
				InputFilter[] filters = { new InputFilter.LengthFilter(
						maxLength) };
				inputEdit.setFilters(filters);
				inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else if (type.equals("year")) {
				inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
				// For "year", maxLength is the largest allowed value, and the filter allows as
				// many digits as maxLength has. For example, maxLength 100 allows 3 digits.
				InputFilter[] filters = { new InputFilter.LengthFilter(String
						.valueOf(maxLength).length()) };
				inputEdit.setFilters(filters);
			} else {
				if (type.equals("phone")) {
					inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
				} else {
					inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
				}
			}
		} else {
			inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		actionbar.setTitle(title);
		actionbar.setRightText(R.string.save);
		inputEdit.setSelection(inputEdit.getText().length());
		actionbar.setOnRightClick(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_actionbar_right_btn:
			inputText = inputEdit.getText().toString().trim();
			// These are separate if statements rather than else-if. Since type holds a single
			// value, at most one block applies, and types not listed here go straight to the
			// result.
			if (type.equals("realName")) {
				if (inputText.length() < minLength
						|| inputText.length() > maxLength) {
					ToastUtils.showToast(ModifyActivity.this,
							getString(R.string.toast_input_realname));
					break;
				}
				// After the length check, the name must also be 2 to 10 ASCII letters or CJK
				// characters. Digits or spaces therefore fail even inside the minLength to
				// maxLength range.
				if (!inputText.matches("^[a-zA-Z\u4e00-\u9fa5]{2,10}$")) {
					ToastUtils.showToast(this, R.string.toast_input_errorcode);
					break;
				}
			}
			if (type.equals("nickname")) {
				if (inputText.length() < minLength
						|| inputText.length() > maxLength) {
					ToastUtils.showToast(ModifyActivity.this,
							getString(R.string.toast_input_nickname));
					break;
				}
			}
			if (type.equals("remark")) {
				// Only the upper bound is checked, so an empty remark is accepted.
				if (inputText.length() > maxLength) {
					ToastUtils.showToast(ModifyActivity.this,
							getString(R.string.toast_input_remark));
					break;
				}
			}
			if (type.equals("signature")) {
				if (inputText.length() < minLength
						|| inputText.length() > maxLength) {
					ToastUtils.showToast(ModifyActivity.this,
							getString(R.string.toast_input_signature));
					break;
				}
			}
			if (type.equals("year")) {
				// The empty test comes first, so parseInt is never reached for "". With minLength
				// 1 and maxLength 50, both "0" and "51" fail, and the toast shows the range 1-50.
				if ("".equals(inputText)
						|| Integer.parseInt(inputText) > maxLength
						|| Integer.parseInt(inputText) < minLength) {
					ToastUtils.showToast(ModifyActivity.this, "时间必须是"
							+ minLength + "-" + maxLength + "之间的整数");
					break;
				}
			}
			if (type.equals("phone")) {
				if (!DeviceUtils.isPhoneNumber(inputText)) {
					ToastUtils.showToast(ModifyActivity.this,
							getString(R.string.toast_input_phone));
					break;
				}
			}
			if (type.equals("int")) {
				// "[0-9]*" also matches the empty string, so an empty "int" value is accepted.
				String pattern = "[0-9]*";
				// 创建 Pattern 对象
				Pattern r = Pattern.compile(pattern);

				// 现在创建 matcher 对象
				Matcher m = r.matcher(inputText);
				if (!m.matches()) {
					ToastUtils.showToast(this, R.string.please_input_right);
					break;
				}
			}
			if (type.equals("companyName")) {
				if (inputText.length() < minLength
						|| inputText.length() > maxLength) {
					ToastUtils.showToast(ModifyActivity.this,
							getString(R.string.toast_input_companyname));
					break;
				}
				// This uses the same character set and 6 to 32 length as the company-name check in
				// AddExperienceActivity.
				Pattern p = Pattern.compile("^[a-zA-Z\u4e00-\u9fa50-9]{6,32}$");
				Matcher m = p.matcher(inputText);
				if (!m.matches()) {
					ToastUtils.showToast(this, R.string.toast_input_errorcode);
					break;
				}
			}
			// Reached only when the checks for the current type pass. The trimmed text is then
			// handed back to the caller.
			Intent i = new Intent();
			i.putExtra("message", inputText);
			setResult(RESULT_OK, i);
			finish();
			break;
		default:
			break;
		}
	}
}
