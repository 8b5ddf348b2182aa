/*
 * Two schedulers: http() uses the shared, growing I/O pool, and local() uses one shared thread, so
 * local work runs in submission order.
 */
package com.dalsaria.douyin.bll.application.rx.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Where the services do their work: network calls on the I/O pool, local reads on one thread.
 */
public class SchedulerPool {

    public static Scheduler http() {
        return Schedulers.io();
    }

    public static Scheduler local() {
        return Schedulers.single();
    }
}
