package com.dalsaria.yoga.support.rx;

import android.util.Log;

import b.a.ai;
import b.a.c.c_2;

import com.dalsaria.yoga.support.rx.task.RxTask;

/**
 * Anything handleSuccess throws is logged under TAG and not rethrown. e_ is final, so subclasses
 * implement handleSuccess instead.
 */
public abstract class SuccessObserver<T> extends BaseObserver implements ai<T> {

    @Override
    public abstract void a(c_2 d);

    @Override
    public void onStart(RxTask task) {
    }

    // onSuccess
    @Override
    public final void e_(@b.a.b.f T t) {
        try {
            handleSuccess(t);
        } catch (Throwable e) {
            Log.e(TAG, "onSuccess", e);
        }
    }

    public abstract void handleSuccess(T value) ;

}
