package com.dalsaria.hqplayer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalsaria.hqplayer.constant.HqPlayerState;
import com.dalsaria.hqplayer.constant.PlayerType;

/**
 * Plain stand-in for the HqPlayer video player (a renderer, not rebuilt here): it decodes nothing.
 * play goes through preparing to playing and reports progress on the main looper over a fixed
 * 15 s clip until it completes; pause, resume and stop change the state.
 */
public class HqPlayer {

    public static final int DURATION = 15000;
    private static final int PREPARE_TIME = 300;
    private static final int TICK = 500;

    public interface Listener {
        void onStateChanged(HqPlayerState state);

        void onProgress(int duration, int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlayerType playerType;
    private final Listener listener;
    private HqPlayerState state = HqPlayerState.PLAYER_STATE_IDLE;
    private int position;

    private final Runnable tick = new Runnable() {
        @Override public void run() {
            position = Math.min(DURATION, position + TICK);
            listener.onProgress(DURATION, position);
            if (position < DURATION) {
                handler.postDelayed(this, TICK);
            } else {
                setState(HqPlayerState.PLAYER_STATE_COMPLETED);
            }
        }
    };

    public HqPlayer(PlayerType playerType, Listener listener) {
        this.playerType = playerType;
        this.listener = listener;
    }

    public void play(String url) {
        Log.i("HqPlayer", "play " + url + " with " + playerType);
        handler.removeCallbacksAndMessages(null);
        position = 0;
        setState(HqPlayerState.PLAYER_STATE_PREPARING);
        handler.postDelayed(() -> {
            setState(HqPlayerState.PLAYER_STATE_PLAYING_CLEAR);
            handler.postDelayed(tick, TICK);
        }, PREPARE_TIME);
    }

    public void pause() {
        if (state == HqPlayerState.PLAYER_STATE_PLAYING_CLEAR) {
            handler.removeCallbacks(tick);
            setState(HqPlayerState.PLAYER_STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == HqPlayerState.PLAYER_STATE_PAUSED) {
            setState(HqPlayerState.PLAYER_STATE_PLAYING_CLEAR);
            handler.postDelayed(tick, TICK);
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        setState(HqPlayerState.PLAYER_STATE_STOPPED);
    }

    public HqPlayerState getState() {
        return state;
    }

    private void setState(HqPlayerState state) {
        this.state = state;
        listener.onStateChanged(state);
    }
}
