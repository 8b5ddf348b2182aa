package com.dalsaria.yoga.support.rx;

import android.util.Log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import com.dalsaria.yoga.support.rx.task.RxTask;

/**
 * Anything handleSuccess throws is logged under TAG and not rethrown. onSuccess is final, so subclasses
 * implement handleSuccess instead.
 */
public abstract class SuccessObserver<T> extends BaseObserver implements SingleObserver<T> {

    @Override
    public abstract void onSubscribe(Disposable d);

    @Override
    public void onStart(RxTask task) {
    }

    // onSuccess
    @Override
    public final void onSuccess(@io.reactivex.annotations.NonNull T t) {
        try {
            handleSuccess(t);
        } catch (Throwable e) {
            Log.e(TAG, "onSuccess", e);
        }
    }

    public abstract void handleSuccess(T value) ;

}
