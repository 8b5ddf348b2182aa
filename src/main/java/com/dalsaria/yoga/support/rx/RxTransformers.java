package com.dalsaria.yoga.support.rx;

import b.a.ad;
import b.a.am;
import b.a.f.g;
import b.a.f.h;
import b.a.f.r;
import b.a.p;

import com.dalsaria.yoga.support.func.Callback;
import com.dalsaria.yoga.support.func.data.wrapper.Notification;

import java.lang.ref.WeakReference;

public final class RxTransformers {

    private RxTransformers() {
    }

    /**
     * The callback is attached twice, through .d and as the Throwable handler of .f, so it must
     * tolerate being called from either path.
     */
    public static <T> ad<T, T> runOnTerminate(final Callback callback) {
        return upstream -> upstream
                .d(callback::call)
                .f((g<Throwable>) throwable -> callback.call());
    }

    /**
     * The callback is wired to both a T handler and a Throwable handler, so it must tolerate
     * repeated calls.
     */
    public static <T> ad<T, T> runOnError(final Callback callback) {
        return upstream -> upstream
                .g((g<T>) t -> callback.call())
                .f((g<Throwable>) throwable -> callback.call());
    }

    /**
     * Same wiring as runOnError, through .c and .d.
     */
    public static <T> am<T, T> runOnSingleError(final Callback callback) {
        return upstream -> upstream
                .c((g<T>) t -> callback.call())
                .d((g<Throwable>) throwable -> callback.call());
    }



    /**
     * A null pRef is treated like a cleared one: the predicate is false for every item.
     */
    public static <T> ad<T, T> filterAlive(@b.a.b.g final WeakReference pRef) {
        // 引用对象已被回收时不再向下游发送数据
        return upstream -> upstream.c((r<T>) t -> pRef != null && pRef.get() != null);
    }

    /**
     * The hasValue predicate comes before the getValue mapping. Keep them in this order.
     */
    public static <T> p<Notification<T>, T> unwrapValues() {
        return upstream -> upstream
                .c((r<Notification<T>>) Notification::hasValue)
                .o((h<Notification<T>, T>) Notification::getValue);
    }
}
