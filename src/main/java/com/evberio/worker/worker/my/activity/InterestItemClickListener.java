/*
 * Moves a tapped interest from the full list into the selected ones, removes it from the shown
 * list and redraws the adapter. Once eight interests are selected, a tap only shows a tip.
 */
package com.evberio.worker.worker.my.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;

final class InterestItemClickListener implements
		AdapterView.OnItemClickListener {
	final XingQuActivity activity;

	InterestItemClickListener(XingQuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		if (activity.selectedInterests.size() >= 8) {
			ToastUtils.showToast(activity, activity.getString(R.string.center_company_wefare_tips));
			return;
		}

		XingQuActivity.accessAddInterest(activity, activity.allInterests.get(position));
		activity.allInterests.remove(position);
		activity.adapter.notifyDataSetChanged();
	}
}
