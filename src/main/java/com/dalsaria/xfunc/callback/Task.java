/*
 * Functional interface with no argument and no result, usable as a lambda target.
 */
package com.dalsaria.xfunc.callback;

/**
 * A block to run.
 */
public interface Task {
    void run();
}
