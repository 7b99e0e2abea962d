/*
 * Returns the tapped company's name as company_name with result code 1 and finishes the activity.
 * This is the same result shape CompanyConfirmClickListener uses for typed names.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.worker.entity.net.CompanySimpleInfo;

final class CompanyItemClickListener implements AdapterView.OnItemClickListener {
	final AskChooseCompanyActivity activity;
	
	CompanyItemClickListener(AskChooseCompanyActivity companyActivity) {
		activity = companyActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		Object obj = parent.getItemAtPosition(position);
		// Any other kind of row item is ignored, and the screen stays open.
		if (obj instanceof CompanySimpleInfo) {
			CompanySimpleInfo companySimpleInfo = (com.evberio.worker.entity.net.CompanySimpleInfo) obj;
			Intent resiultIntent = new Intent();
			resiultIntent.putExtra("company_name",
					companySimpleInfo.getCompanyName());
			activity.setResult(1, resiultIntent);
			activity.finish();
		}
	}
}
