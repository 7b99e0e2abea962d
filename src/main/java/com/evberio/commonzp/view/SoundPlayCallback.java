/*
 * Drives the sound view's playback state from player events. When play starts, it shows the
 * playing icon, hides the hint, starts its frame animation, switches the stop button's background
 * and sets isPlaying. Both stop and complete hand over to resetPlayState, so the two end states
 * look the same.
 */
package com.evberio.commonzp.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.evberio.common.utils.AudioPlayer;
import com.evberio.commonzp.R;

final class SoundPlayCallback implements AudioPlayer.PlayerCallback {
    final SoundPlayView soundPlayView;

    SoundPlayCallback(SoundPlayView view) {
        this.soundPlayView = view;
    }

    @Override
    public final void onStop() {
        soundPlayView.resetPlayState();
    }

    @Override
    public final void onStart() {
        soundPlayView.playIcon.setVisibility(View.VISIBLE);
        soundPlayView.playIcon.setImageResource(R.drawable.commu_chatfrom_voice_palying);
        // The cast throws ClassCastException unless the drawable set just above is an
        // AnimationDrawable.
        soundPlayView.animation = (AnimationDrawable) soundPlayView.playIcon.getDrawable();
        soundPlayView.hintView.setVisibility(View.GONE);
        soundPlayView.animation.start();
        soundPlayView.stopButton.setBackgroundResource(R.drawable.common_sound_stop);
        soundPlayView.isPlaying = true;
    }

    @Override
    public final void onComplete() {
        soundPlayView.resetPlayState();
    }
}
