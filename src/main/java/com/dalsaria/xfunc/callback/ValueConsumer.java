/*
 * Functional interface that consumes one value and returns nothing.
 */
package com.dalsaria.xfunc.callback;

/**
 * Takes a value.
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
