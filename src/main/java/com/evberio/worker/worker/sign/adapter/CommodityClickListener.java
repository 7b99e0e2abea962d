/*
 * Opens the commodity detail screen for the point record that a PointDetailAdapter row was bound
 * to, passing that record's commodity id under "commodity_id".
 */
package com.evberio.worker.worker.sign.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evberio.worker.entity.net.PointDetailInfo;
import com.evberio.worker.worker.sign.activity.CommodityDetailActivity;

final class CommodityClickListener implements
		View.OnClickListener {
	final PointDetailAdapter adapter;
	private final PointDetailInfo detailInfo;

	CommodityClickListener(PointDetailAdapter pointDetailAdapter, PointDetailInfo paramInfo) {
		this.adapter = pointDetailAdapter;
		this.detailInfo = paramInfo;
	}

	@Override
	public final void onClick(View paramView) {
		// The adapter's context is cast to Activity so startActivityForResult can run with request
		// code 1. The adapter must therefore be built with an Activity context.
		Intent intent = new Intent(this.adapter.context, CommodityDetailActivity.class);
		intent.putExtra("commodity_id", detailInfo.getCommodityId());
		((Activity) this.adapter.context).startActivityForResult(intent, 1);
	}
}
