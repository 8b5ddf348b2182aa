/*
 * Names in one place the scheduler where observed results arrive: the Android main thread.
 */
package com.dalsaria.douyin.application.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppSchedulers {

    /**
     * The main thread, where results reach the views.
     */
    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
