/*
 * Declares reading and writing the chosen player type as an int.
 */
package com.dalsaria.douyin.bll.contract;

public interface PlayerSettings {

    void setSelectedPlayer(int playerType);

    int getSelectedPlayer();

}
