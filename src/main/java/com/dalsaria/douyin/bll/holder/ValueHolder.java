/*
 * Holds one value of type T behind a getter and setter annotated as non-null.
 */
package com.dalsaria.douyin.bll.holder;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class ValueHolder<T> implements Serializable {

    public static final int DEFAULT_CODE = -214340;

    private T value;

    public ValueHolder(@NonNull T value) {
        this.value = value;
    }

    @NonNull
    public T getValue() {
        return value;
    }

    public void setValue(@NonNull T value) {
        this.value = value;
    }

    public int getCount() {
        return 0;
    }
}
