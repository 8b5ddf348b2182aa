package com.dalsaria.hqplayer.constant;

/**
 * Stand-in for the HqPlayer library's player states (not served by any registry).
 */
public enum HqPlayerState {
    PLAYER_STATE_IDLE,
    PLAYER_STATE_PREPARING,
    PLAYER_STATE_PLAYING_CLEAR,
    PLAYER_STATE_PAUSED,
    PLAYER_STATE_COMPLETED,
    PLAYER_STATE_STOPPED
}
