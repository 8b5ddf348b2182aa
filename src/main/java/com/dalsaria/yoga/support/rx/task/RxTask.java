package com.dalsaria.yoga.support.rx.task;

/**
 * The task an observer is started for.
 */
public interface RxTask {
}
