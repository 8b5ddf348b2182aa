/*
 * Reusable Rx transformers that hook a Callback onto stream events, drop items once a weakly
 * referenced object is gone, and unwrap Notification values in a Flowable. Except for filterAlive
 * and unwrapValues, items pass through unchanged.
 */
package com.dalsaria.yoga.support.rx;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

import com.dalsaria.yoga.support.func.Callback;
import com.dalsaria.yoga.support.func.data.wrapper.Notification;

import java.lang.ref.WeakReference;

public final class RxTransformers {

    private RxTransformers() {
    }

    /**
     * The callback is attached twice, through doOnComplete and as the Throwable handler of doOnError, so it must
     * tolerate being called from either path.
     */
    public static <T> ObservableTransformer<T, T> runOnTerminate(final Callback callback) {
        return upstream -> upstream
                .doOnComplete(callback::call)
                .doOnError(throwable -> callback.call());
    }

    public static <T> ObservableTransformer<T, T> runOnError(final Callback callback) {
        // The callback runs on every item and again on error: a stream that emits three items and
        // then fails calls it four times.
        return upstream -> upstream
                .doOnNext(t -> callback.call())
                .doOnError(throwable -> callback.call());
    }

    /**
     * Same wiring as runOnError, through doOnSuccess and doOnError.
     */
    public static <T> SingleTransformer<T, T> runOnSingleError(final Callback callback) {
        return upstream -> upstream
                .doOnSuccess(t -> callback.call())
                .doOnError(throwable -> callback.call());
    }



    public static <T> ObservableTransformer<T, T> filterAlive(@io.reactivex.annotations.Nullable final WeakReference pRef) {
        // 引用对象已被回收时不再向下游发送数据
        return upstream -> upstream.filter(t -> pRef != null && pRef.get() != null);
    }

    /**
     * Notifications without a value are dropped and the rest are replaced by their value, changing
     * the element type from Notification<T> to T.
     */
    public static <T> FlowableTransformer<Notification<T>, T> unwrapValues() {
        return upstream -> upstream
                .filter(Notification::hasValue)
                .map(Notification::getValue);
    }
}
