/*
 * Hosts a PointDetailFragment built from the point extra, 0 when absent, and asks it to refresh
 * its current page whenever any child activity returns RESULT_OK.
 */
package com.evberio.worker.worker.sign.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.worker.R;
import com.evberio.worker.worker.sign.fragment.PointDetailFragment;

public class PointDetailActivity extends TrackFragmentActivity {

	@Override
	protected void onCreate(Bundle inState) {
		super.onCreate(inState);
		setContentView(R.layout.point_detail_activity);
		int points = getIntent().getIntExtra("point", 0);
		getIntent().getStringExtra("Url");
		// After recreation the fragment manager has already restored the fragment, so it is looked
		// up rather than added again, which would stack a duplicate.
		if (null != inState) {
			fragment = (PointDetailFragment) getSupportFragmentManager()
					.findFragmentById(R.id.point_content);
			return;
		}
		FragmentTransaction tx = getSupportFragmentManager()
				.beginTransaction();
		fragment = PointDetailFragment.newInstance(points);
		tx.add(R.id.point_content, fragment);
		tx.commit();
	}

	private PointDetailFragment fragment;

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// Any request code refreshes on RESULT_OK; other results leave the fragment unchanged.
		if (Activity.RESULT_OK == resultCode) {
			fragment.refreshCurrentPage();
		}
	}
}
