package com.dalsaria.yoga.support.rx;

import android.util.Log;

import b.a.ae;
import b.a.c.c_2;

import com.dalsaria.yoga.support.rx.task.RxTask;

/**
 * Exceptions from onValue or onFinished are logged under tag and not rethrown. The entry points
 * are final, so subclasses override the hooks instead.
 */
public abstract class ValueObserver<T> extends BaseObserver implements ae<T> {

    public final static String tag = ValueObserver.class.getSimpleName();

    @Override
    public abstract void a(c_2 d);

    @Override
    public void onStart(RxTask task) {
    }

    // onNext
    @Override
    public final void a(T value) {
        try {
            onValue(value);
        } catch (Throwable e) {
            Log.e(tag, "onNext", e);
        }
    }

    public abstract void onValue(T value) ;

    // onComplete
    @Override
    public final void D_() {
        try {
            onFinished();
        } catch (Throwable e) {
            Log.e(tag, "onComplete", e);
        }
    }

    /**
     * Optional hook; does nothing by default.
     */
    public void onFinished(){

    }
}
