/*
 * Shows a voice message as its length beside a speaker icon. bindData keeps the url, and a tap
 * plays it through AudioPlayer, switching to the playing icon on start and back on stop or
 * completion, then hands the url to the content click listener.
 */
package com.evberio.communication.communication.view;

import android.content.Context;
import android.widget.TextView;

import com.evberio.common.utils.AudioPlayer;
import com.evberio.communication.R;

/**
 * A voice message: its length, played on a tap.
 */
public class VoiceMsgView extends MessageView<String, String> {

    private final TextView lengthView;
    private String url;

    public VoiceMsgView(Context context) {
        super(context);
        lengthView = new TextView(context);
        lengthView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commu_chatfrom_voice_playing_n, 0, 0, 0);
        addView(lengthView);
    }

    /**
     * contents: url and length in seconds.
     */
    @Override
    public String bindData(String... contents) {
        url = contents[0];
        // The second part is shown with two apostrophes after it, so "5" reads 5''; without a
        // second part the length is blank.
        lengthView.setText(contents.length > 1 ? contents[1] + "''" : "");
        return url;
    }

    @Override
    protected String onContentClick() {
        AudioPlayer.getInstance(getContext()).play(url, new AudioPlayer.PlayerCallback() {
            @Override
            public void onStart() {
                lengthView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commu_chatfrom_voice_palying, 0, 0, 0);
            }

            @Override
            public void onStop() {
                // Stop and completion both restore the idle icon, so an interrupted play does not
                // leave the playing icon showing.
                lengthView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commu_chatfrom_voice_playing_n, 0, 0, 0);
            }

            @Override
            public void onComplete() {
                lengthView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commu_chatfrom_voice_playing_n, 0, 0, 0);
            }
        });
        return url;
    }
}
