/*
 * Shows a read-only place taken from the launching intent: the address on one line and the
 * coordinates joined as "latitude, longitude" on another, under a fixed action bar title.
 */
package com.evberio.communication.communication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.view.ActionbarView;
import com.evberio.communication.R;

/**
 * Shows a place: its address and coordinates, from the extras address, latitude and longitude.
 */
public class PositionActivity extends TrackFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commu_position_activity);
        Intent intent = getIntent();
        // A missing "address" extra gives null here, which leaves the address line empty.
        String address = intent.getStringExtra("address");
        // A missing coordinate extra reads as 0, so with neither extra present the coordinate line
        // shows "0.0, 0.0".
        double latitude = intent.getDoubleExtra("latitude", 0);
        double longitude = intent.getDoubleExtra("longitude", 0);
        ActionbarView actionBar = (ActionbarView) findViewById(R.id.commu_map_actionbar);
        actionBar.setTitle(R.string.commu_chat_position);
        ((TextView) findViewById(R.id.commu_chat_map_address)).setText(address);
        ((TextView) findViewById(R.id.commu_chat_map_building)).setText(latitude + ", " + longitude);
    }
}
