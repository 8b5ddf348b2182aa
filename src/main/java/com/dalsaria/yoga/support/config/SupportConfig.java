package com.dalsaria.yoga.support.config;

import android.app.Application;

/**
 * Setters return this so calls can be chained. application stays null until set, and debug starts
 * false.
 */
public class SupportConfig {


    /**
     * 应用上下文
     */
    private Application application;

    /**
     * 是否调试模式
     */
    private boolean debug = false;



    /**
     * Get application.
     *
     * @return the application
     */
    public Application getApplication() {
        return application;
    }

    /**
     * Sets application.
     *
     * @param application the application
     */
    public SupportConfig setApplication(Application application) {
        this.application = application;
        return this;
    }

    /**
     * Is debug boolean.
     *
     * @return the boolean
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * Sets debug.
     *
     * @param debug the debug
     */
    public SupportConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
