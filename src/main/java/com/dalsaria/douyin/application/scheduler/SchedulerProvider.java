/*
 * Gives the observe-on scheduler by delegating to AppSchedulers, so the two always agree.
 */
package com.dalsaria.douyin.application.scheduler;

import io.reactivex.Scheduler;

public class SchedulerProvider {

    /**
     * Where observers run: the main thread.
     */
    public static Scheduler observeScheduler() {
        return AppSchedulers.main();
    }
}
