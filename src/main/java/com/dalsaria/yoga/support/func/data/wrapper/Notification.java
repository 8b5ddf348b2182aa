/*
 * Immutable holder whose hasValue is false exactly when the wrapped value is null; in that case
 * getValue returns null.
 */
package com.dalsaria.yoga.support.func.data.wrapper;

/**
 * Wraps a value that may be absent.
 */
public class Notification<T> {

    private final T value;

    public Notification(T value) {
        this.value = value;
    }

    public boolean hasValue() {
        return value != null;
    }

    public T getValue() {
        return value;
    }
}
