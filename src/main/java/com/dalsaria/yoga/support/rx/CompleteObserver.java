package com.dalsaria.yoga.support.rx;

import android.util.Log;

import b.a.ae;
import b.a.c.c_2;

import com.dalsaria.yoga.support.rx.task.RxTask;

/**
 * Values are dropped; only completion is handled. An exception from handleComplete is logged under
 * tag and not rethrown.
 */
public abstract class CompleteObserver<T> extends BaseObserver implements ae<T> {

    public final static String tag = CompleteObserver.class.getSimpleName();

    @Override
    public abstract void a(c_2 d);

    @Override
    public void onStart(RxTask task) {
    }

    // onNext：忽略数据，只关心完成
    @Override
    public final void a(T value) {
    }

    // onComplete
    @Override
    public final void D_() {
        try {
            handleComplete();
        } catch (Throwable e) {
            Log.e(tag, "onComplete", e);
        }
    }

    public abstract void handleComplete() ;
}
