/*
 * Stores and loads the chosen PlayerType as an int in its own SharedPrefs file, building a new
 * SharedPrefs wrapper for each call.
 */
package com.dalsaria.douyin.util;

import com.dalsaria.douyin.application.DouYinApplication;
import com.dalsaria.douyin.dal.prefs.SharedPrefs;
import com.dalsaria.hqplayer.constant.PlayerType;

/**
 * The player type the video view plays with, kept as its ordinal in the player's own prefs.
 */
public class PlayerPrefs {

    private static final String PREFS_PLAYER = "PREFS_PLAYER";
    private static final String KEY_PLAYER_TYPE = "PLAYER_TYPE";

    public static void savePlayerType(PlayerType type) {
        prefs().putInt(KEY_PLAYER_TYPE, type.ordinal()).save();
    }

    public static PlayerType getPlayerType() {
        // With nothing saved, the first PlayerType is returned; reordering the enum changes what
        // saved values mean.
        return toPlayerType(prefs().getInt(KEY_PLAYER_TYPE, 0));
    }

    public static PlayerType toPlayerType(int ordinal) {
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        return PlayerType.values()[ordinal];
    }

    private static SharedPrefs prefs() {
        return new SharedPrefs(DouYinApplication.getInstance(), PREFS_PLAYER);
    }
}
