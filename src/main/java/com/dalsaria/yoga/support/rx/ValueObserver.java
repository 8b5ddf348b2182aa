/*
 * Base Observer that forwards each item to onValue and completion to onFinished. It logs and
 * swallows anything either throws, so a failing handler does not escape the stream callbacks.
 * onNext and onComplete are final.
 */
package com.dalsaria.yoga.support.rx;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.dalsaria.yoga.support.rx.task.RxTask;

public abstract class ValueObserver<T> extends BaseObserver implements Observer<T> {

    public final static String tag = ValueObserver.class.getSimpleName();

    @Override
    public abstract void onSubscribe(Disposable d);

    @Override
    public void onStart(RxTask task) {
    }

    // onNext
    @Override
    public final void onNext(T value) {
        try {
            onValue(value);
        } catch (Throwable e) {
            Log.e(tag, "onNext", e);
        }
    }

    public abstract void onValue(T value) ;

    // onComplete
    @Override
    public final void onComplete() {
        try {
            onFinished();
        } catch (Throwable e) {
            Log.e(tag, "onComplete", e);
        }
    }

    /**
     * Does nothing by default; override it for completion work.
     */
    public void onFinished(){

    }
}
