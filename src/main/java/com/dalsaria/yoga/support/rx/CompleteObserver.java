/*
 * Base Observer for streams where only completion matters. onNext is final and ignores every item,
 * and onComplete calls handleComplete.
 */
package com.dalsaria.yoga.support.rx;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.dalsaria.yoga.support.rx.task.RxTask;

public abstract class CompleteObserver<T> extends BaseObserver implements Observer<T> {

    public final static String tag = CompleteObserver.class.getSimpleName();

    @Override
    public abstract void onSubscribe(Disposable d);

    @Override
    public void onStart(RxTask task) {
    }

    // onNext：忽略数据，只关心完成
    @Override
    public final void onNext(T value) {
    }

    // onComplete
    @Override
    public final void onComplete() {
        try {
            handleComplete();
        } catch (Throwable e) {
            Log.e(tag, "onComplete", e);
        }
    }

    /**
     * An exception thrown here is only logged under tag, never rethrown.
     */
    public abstract void handleComplete() ;
}
