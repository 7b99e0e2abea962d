/*
 * Runs when fetching the sound file finishes. It hides the loading view and shows the stop button,
 * then, if the file exists, stores the file and its absolute path and plays that path with the
 * view's playback callback.
 */
package com.evberio.commonzp.view;

import android.view.View;

import java.io.File;

import com.evberio.common.aquery.FileCallback;

final class SoundFileCallback implements FileCallback {
    final SoundPlayView soundPlayView;

    SoundFileCallback(SoundPlayView view) {
        this.soundPlayView = view;
    }

    @Override
    public final void onFile(File file) {
        soundPlayView.loadingView.setVisibility(View.GONE);
        soundPlayView.stopButton.setVisibility(View.VISIBLE);
        // On a null or missing file the stop button still appears, but nothing is stored or
        // played.
        if (file != null && file.exists()) {
            soundPlayView.currentFile = file;
            soundPlayView.currentPath = file.getAbsolutePath();
            soundPlayView.player.play(soundPlayView.currentPath, soundPlayView.playbackCallback);
        }
    }
}
