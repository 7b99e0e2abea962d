/*
 * Opens CompanyHomePageActivity for one company when its row is tapped, passing the company id
 * under "companyId". It starts the screen through the adapter's activity with the adapter's
 * requestCode, so the result comes back to that activity.
 */
package com.evberio.worker.worker.my.adapter;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.entity.net.CompanySimpleInfo;
import com.evberio.worker.worker.recruit.activity.CompanyHomePageActivity;

final class CompanyClickListener implements View.OnClickListener {
	
	CompanyClickListener(CompanyAttentionAdapter companyAdapter, CompanySimpleInfo info) {
		this.companyAdapter = companyAdapter;
		company = info;
	}

	final CompanyAttentionAdapter companyAdapter;
	private final CompanySimpleInfo company;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(companyAdapter.activity,CompanyHomePageActivity.class);
		intent.putExtra("companyId", company.getCompanyId());
		companyAdapter.activity.startActivityForResult(intent, companyAdapter.requestCode );

	}

}
