/*
 * Lets the user enter or edit one work-experience entry, made of a company name and a number of
 * years, and sends it to the server on save. onCreate fills the two fields from intent extras and
 * keeps workId and workType, which identify the entry. onClick runs its checks in order and stops
 * at the first failure with a toast. Only when every check passes does it show a loading dialog
 * and call updateJobExperience with an AddExperienceCallback.
 */
package com.evberio.worker.worker.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从业经验添加，编辑activity
 */
public class AddExperienceActivity extends TrackActivity implements View.OnClickListener {
	private RelativeLayout companyLayout;
	private RelativeLayout yearLayout;
	private EditText companyEdit;
	private EditText yearEdit;
	private ActionbarView actionbar;
	private String companyName;
	private ApiService bizService;

	String companyNameInput;
	String year;
	int workType;
	/**
	 * Read from the "workId" extra. It is 0 when that extra is absent.
	 */
	Long workId;
	String position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bizService = new ApiServiceImpl(this);
		setContentView(R.layout.my_add_experience_activity);
		companyLayout = (RelativeLayout) findViewById(R.id.add_company_layout);
		yearLayout = (RelativeLayout) findViewById(R.id.add_year_layout);
		companyEdit = (EditText) findViewById(R.id.company_name_edt);
		actionbar = (ActionbarView) findViewById(R.id.add_experience_actionbar);
		yearEdit = (EditText) findViewById(R.id.year_txt);

		actionbar.setRightText(R.string.save);
		actionbar.setTitle(getIntent().getStringExtra("title"));
		workType = getIntent().getIntExtra("workType", 0);
		workId = getIntent().getLongExtra("workId", 0l);
		position = getIntent().getStringExtra("position");
		companyName = getIntent().getStringExtra("companyName");
		// A year of 0 counts as no value, and 0 is also the default when the extra is missing. In
		// that case the year field stays empty.
		int year = getIntent().getIntExtra("year", 0);
		if (!StringUtils2.isEmpty(companyName)) {
			companyEdit.setText(companyName);
			companyEdit.setSelection(companyName.length());
		}
		if (year != 0) {
			String year0 = String.valueOf(year);
			yearEdit.setText(year0);
			yearEdit.setSelection(year0.length());
		}
		companyLayout.setOnClickListener(this);
		yearLayout.setOnClickListener(this);
		actionbar.setOnRightClick(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_actionbar_right_btn:
			companyNameInput = companyEdit.getText().toString().trim();
			year = yearEdit.getText().toString().trim();
			if (TextUtils.isEmpty(companyNameInput)) {
				ToastUtils.showToast(AddExperienceActivity.this,
						R.string.please_complete_data);
				break;
			}
			if (TextUtils.isEmpty(year)) {
				ToastUtils.showToast(AddExperienceActivity.this,
						R.string.please_complete_data);
				break;
			}
			// Years must be from 1 to 99 inclusive. For example, "0" and "100" both show the
			// year_during toast.
			if (!(Integer.valueOf(year) > 0 && Integer.valueOf(year)<=99)) {
				ToastUtils.showToast(AddExperienceActivity.this,
						R.string.year_during);
				break;
			}
			// The length check runs before the pattern, so a short name gets its own toast. The
			// pattern then requires 6 to 32 characters, each an ASCII letter, a digit or a CJK
			// character from U+4E00 to U+9FA5. So "Acme Co." fails on the space and the dot.
			if (companyNameInput.length()<6) {
				ToastUtils.showToast(AddExperienceActivity.this,
						R.string.toast_input_companyname);
				break;
			}
			Pattern p = Pattern.compile("^[0-9a-zA-Z\u4e00-\u9fa5]{6,32}$");
			Matcher m = p.matcher(companyNameInput);						
			if (!m.matches()) {				
				ToastUtils.showToast(this, R.string.toast_input_errorcode);
				break;		
			}
			Long workId0 = workId;
			String companyName0 = companyNameInput;
			int year0 = Integer.parseInt(year);
			int workTypeTag = workType;
			DialogUtils.showLoading(this);
			// Nothing in this method dismisses the loading dialog shown above, so that is left to
			// the callback.
			bizService.updateJobExperience(workId0, companyName0, year0,
					workType, new AddExperienceCallback(this, this));
		}
	}
}
