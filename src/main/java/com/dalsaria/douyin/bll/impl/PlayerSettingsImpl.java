/*
 * Stores the selected player type as an int under the key PREFS_SELECT_PLAYER in the prefs bound
 * by the name PREFS_GLOBAL, reading 0 when nothing was saved.
 */
package com.dalsaria.douyin.bll.impl;

import com.dalsaria.douyin.bll.base.BaseService;
import com.dalsaria.douyin.bll.contract.PlayerSettings;
import com.dalsaria.douyin.dal.prefs.SharedPrefs;

import javax.inject.Inject;
import javax.inject.Named;

public class PlayerSettingsImpl extends BaseService implements PlayerSettings {

    @Inject
    @Named("PREFS_GLOBAL")
    SharedPrefs prefs;

    public PlayerSettingsImpl() {
        // prefs is set here; both accessors need it non-null.
        getAppRepository().inject(this);
    }

    @Override
    public int getSelectedPlayer() {
        return prefs.getInt("PREFS_SELECT_PLAYER", 0);
    }

    @Override
    public void setSelectedPlayer(int playerType) {
        prefs.putInt("PREFS_SELECT_PLAYER", playerType)
                .save();
    }
}
