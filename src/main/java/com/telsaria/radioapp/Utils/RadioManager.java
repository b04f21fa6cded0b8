/*
 * Keeps one MediaPlayer for the current stream. A new URL releases the old player and prepares a
 * new one asynchronously, while the same URL toggles pause and play. Resuming needs prepared to be
 * true, which the listener must set, as MainActivity.onPrepared does.
 */
package com.telsaria.radioapp.Utils;

import android.media.MediaPlayer;

import java.io.IOException;

public class RadioManager {

    MediaPlayer mediaPlayer;
    MediaPlayer.OnPreparedListener listener;
    String streamURL;
    public boolean prepared;

    public RadioManager(MediaPlayer.OnPreparedListener listener) {

        this.listener = listener;
    }

    public void playOrPause(String streamURL) {

        // On the first call this.streamURL is null, so equals is false and a player gets created.
        if (streamURL.equals(this.streamURL)) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else if (prepared) {
                mediaPlayer.start();
            }
            return;
        }
        release();
        this.streamURL = streamURL;
        prepared = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(listener);
        try {
            mediaPlayer.setDataSource(streamURL);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {

        }
    }

    public void release() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
