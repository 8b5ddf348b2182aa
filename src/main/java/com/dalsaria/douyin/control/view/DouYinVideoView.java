/*
 * A black frame that owns at most one player at a time. play stops the old player and builds a
 * fresh one, whose state and progress callbacks come back into this view. onStateChanged replays
 * the same url on completion and turns every state except preparing into a show or hide signal for
 * the listener. onProgress passes straight through.
 */
package com.dalsaria.douyin.control.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalsaria.douyin.util.PlayerPrefs;
import com.dalsaria.hqplayer.HqPlayer;
import com.dalsaria.hqplayer.constant.HqPlayerState;

/**
 * The video surface. Each play starts a player of the type PlayerPrefs holds; a finished video
 * starts over.
 */
public class DouYinVideoView extends FrameLayout implements HqPlayer.Listener {

    public interface VideoViewListener {
        /** Frames are showing. */
        void showLoading();

        /** Frames stopped showing: paused, stopped or finished. */
        void hideLoading();

        void onPlayStart();

        void onProgress(int max, int progress);
    }

    /**
     * Null while stopped; pause and resume then do nothing, and getPlayerState reports idle.
     */
    private HqPlayer player;
    /**
     * Kept after stop, so getVideoUrl still returns the last url.
     */
    private String videoUrl;
    private VideoViewListener listener;

    public DouYinVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnFitVideoViewListener(VideoViewListener listener) {
        this.listener = listener;
    }

    public void play(String url) {
        // Stopping first keeps two players from running at once; the player type is read on each
        // play, so a changed setting applies to the next video.
        stop();
        videoUrl = url;
        player = new HqPlayer(PlayerPrefs.getPlayerType(), this);
        player.play(url);
        if (listener != null) {
            // Fires once per play call and not on the automatic replay after completion.
            listener.onPlayStart();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public HqPlayerState getPlayerState() {
        return player == null ? HqPlayerState.PLAYER_STATE_IDLE : player.getState();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public void onStateChanged(HqPlayerState state) {
        // Loops through the same player; the completed state still reaches the listener below as
        // hideLoading.
        if (state == HqPlayerState.PLAYER_STATE_COMPLETED) {
            player.play(videoUrl);
        }
        // Preparing sends nothing, so the listener keeps whatever it showed last.
        if (listener == null || state == HqPlayerState.PLAYER_STATE_PREPARING) {
            return;
        }
        if (state == HqPlayerState.PLAYER_STATE_PLAYING_CLEAR) {
            listener.showLoading();
        } else {
            listener.hideLoading();
        }
    }

    @Override
    public void onProgress(int duration, int position) {
        if (listener != null) {
            listener.onProgress(duration, position);
        }
    }
}
