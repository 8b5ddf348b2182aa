package com.dalsaria.hqplayer.constant;

/**
 * Stand-in for the HqPlayer library's player types (not served by any registry). EXO_PLAYER comes
 * first: a stored ordinal of 0 is the default player.
 */
public enum PlayerType {
    EXO_PLAYER,
    IJK_PLAYER_SOFT,
    IJK_PLAYER_HARD
}
