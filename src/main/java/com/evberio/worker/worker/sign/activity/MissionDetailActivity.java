/*
 * Shows one mission's detail from a serialized mission_detail extra: it sets the title, enables
 * the action button only for status 0, then requests the task detail by mission type under a
 * loading dialog.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.biz.center.CenterApiImpl;
import com.evberio.worker.entity.net.MissionInfo;

/**
 * 具体任务详情
 */

public class MissionDetailActivity extends TrackFragmentActivity {

	LinearLayout layout;
	TextView introText, directionText;
	Button actionButton;

	@Override
	protected void onCreate(Bundle inState) {
		super.onCreate(inState);

		setContentView(R.layout.mission_detail_activity);
		ActionbarView actionbar = (ActionbarView) findViewById(R.id.mission_detail_actionbar);

		layout = (LinearLayout) findViewById(R.id.mission_detail_layout);
		introText = (TextView) findViewById(R.id.mission_detail_introduce);
		directionText = (TextView) findViewById(R.id.mission_detail_direction);
		actionButton = (Button) findViewById(R.id.mission_detail_btn);

		Intent intent = getIntent();
		if (intent.hasExtra("mission_detail")) {
			MissionInfo.Mission mission = (MissionInfo.Mission) intent
					.getSerializableExtra("mission_detail");

			if (null != mission) {
				actionbar.setTitle(mission.getName());
				int missionStatus = mission.getStatus();
				// Only status 0 enables the button, prefixes its label with the mission name and
				// attaches JobWantedClickListener; other statuses leave the button as laid out.
				if (0 == missionStatus) {
					actionButton.setEnabled(true);
					actionButton.setText("立即"+mission.getName());
					actionButton.setOnClickListener(new JobWantedClickListener(
							this));
				}
				// The mission type serves as the category id for the detail request, and the
				// status goes to MissionDetailCallback along with it.
				int cateId = mission.getMissionType();
				CenterApiImpl api = new CenterApiImpl(this);
				DialogUtils.showLoading(this);
				api.getTaskDetail(cateId, new MissionDetailCallback(this, this,
						missionStatus));
			}
		}
	}
}
