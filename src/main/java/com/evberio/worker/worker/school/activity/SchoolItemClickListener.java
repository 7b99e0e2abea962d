/*
 * Starts CourseActivity for the tapped school, passing its rangeId and name as the extras
 * CourseActivity reads.
 */
package com.evberio.worker.worker.school.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.worker.entity.net.SchoolInfo;

final class SchoolItemClickListener implements AdapterView.OnItemClickListener {
	final SchoolActivity activity;
	SchoolItemClickListener(SchoolActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Header rows take up list positions. With one header, for example, tapped position 1 maps
		// to schools index 0.
		position -= activity.listView.getHeaderViewsCount();
		SchoolInfo info = activity.schools.get(position);
		Intent intent = new Intent();
		intent.setClass(activity, CourseActivity.class);
		intent.putExtra("rangeId", info.getRangeId());
		intent.putExtra("name", info.getName());
		activity.startActivity(intent);
	}

}
