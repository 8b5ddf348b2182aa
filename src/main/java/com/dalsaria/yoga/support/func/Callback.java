/*
 * Single-method interface with no parameters and no return value, usable as a lambda.
 */
package com.dalsaria.yoga.support.func;

/**
 * A notification with no data.
 */
public interface Callback {
    void call();
}
