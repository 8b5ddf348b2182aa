/*
 * Functional interface that converts a value of type T into type R.
 */
package com.dalsaria.xfunc.callback;

/**
 * Maps a value to another.
 */
public interface ValueMapper<T, R> {
    R map(T value);
}
