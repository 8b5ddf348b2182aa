/*
 * Functional interface with no argument and no result, usable as a lambda target.
 */
package com.dalsaria.yoga.support.func;

/**
 * A body with no argument and no result.
 */
public interface Action0 {
    void call();
}
