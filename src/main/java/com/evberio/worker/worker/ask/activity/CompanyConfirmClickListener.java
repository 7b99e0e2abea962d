/*
 * Accepts a typed company name. The trimmed search text is checked and, if it is valid, returned
 * as company_name with result code 1.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Intent;
import android.view.View;

import com.evberio.common.utils.ToastUtils;

final class CompanyConfirmClickListener implements View.OnClickListener {

	final AskChooseCompanyActivity activity;
	
	CompanyConfirmClickListener(AskChooseCompanyActivity companyActivity) {
		this.activity = companyActivity;
	}

	@Override
	public final void onClick(View v) {
		String name = activity.searchEdit.getText().toString().trim();
		// The pattern allows 2 to 32 ASCII letters, digits or CJK characters from U+4E00 to
		// U+9FA5, with no spaces or punctuation.
		if (!name.matches("^[A-Za-z0-9一-龥]{2,32}$")) {
			ToastUtils.showToast(activity, "企业名称须由2-32位中、英文或数字组成");
		} else {
			Intent resultIntent = new Intent();
			resultIntent.putExtra("company_name", name);
			activity.setResult(1, resultIntent);
			activity.finish();
		}
	}
}
