/*
 * Passes its arguments, joined by spaces, to StartRun as a system property. It then runs that test
 * class with JUnitCore, prints each failure's trace, and exits with 0 on success, else 1.
 */
package com.dalsaria.douyin.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app (StartRun, under Robolectric) with the D-pad keys named on the
 * command line: UP, DOWN, LEFT, RIGHT, CENTER, MENU, BACK.
 */
public final class Start {

    public static void main(String[] args) {
        System.setProperty(StartRun.KEYS_PROPERTY, String.join(" ", args));
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
