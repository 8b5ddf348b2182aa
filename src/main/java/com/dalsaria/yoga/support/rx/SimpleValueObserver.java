package com.dalsaria.yoga.support.rx;

/**
 * Observer that discards every item; subclasses can react only to completion through onFinished.
 */
public abstract class SimpleValueObserver<T> extends ValueObserver<T>{

    @Override
    public final void onValue(T value) {

    }

}
