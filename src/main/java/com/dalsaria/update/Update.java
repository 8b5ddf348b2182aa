/*
 * Singleton whose two install callbacks only write a line to the update log; installSucess records
 * that the install started, not that it finished.
 */
package com.dalsaria.update;

import com.dalsaria.update.info.UpdateLog;

/**
 * The update library's entry point; records how the installer start ended.
 */
public class Update {

    private static final Update INSTANCE = new Update();

    public static Update getInstance() {
        return INSTANCE;
    }

    public void installSucess() {
        UpdateLog.log("install started");
    }

    public void installFail() {
        UpdateLog.log("install failed");
    }
}
