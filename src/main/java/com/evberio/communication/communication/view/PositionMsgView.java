/*
 * Shows a position message as its address beside a map icon. bindData parses the coordinates and
 * keeps them with the address, and a tap opens PositionActivity with all three as extras before
 * the address goes to the content click listener.
 */
package com.evberio.communication.communication.view;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evberio.communication.R;
import com.evberio.communication.communication.activity.PositionActivity;

/**
 * A position message: its address; a tap shows the place.
 */
public class PositionMsgView extends MessageView<String, String> {

    private final TextView addressView;
    private double latitude;
    private double longitude;
    private String address;

    public PositionMsgView(Context context) {
        super(context);
        addressView = new TextView(context);
        addressView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commu_chat_map_icon, 0, 0, 0);
        addView(addressView);
    }

    /**
     * contents: latitude, longitude, address.
     */
    @Override
    public String bindData(String... contents) {
        // The first two parts must parse as doubles, or parseDouble throws NumberFormatException;
        // with only these two parts no address is shown.
        latitude = Double.parseDouble(contents[0]);
        longitude = Double.parseDouble(contents[1]);
        address = contents.length > 2 ? contents[2] : "";
        addressView.setText(address);
        return address;
    }

    @Override
    protected String onContentClick() {
        // PositionActivity reads the extras "address", "latitude" and "longitude"; the latitude
        // and longitude go as doubles.
        Intent intent = new Intent(getContext(), PositionActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        getContext().startActivity(intent);
        return address;
    }
}
