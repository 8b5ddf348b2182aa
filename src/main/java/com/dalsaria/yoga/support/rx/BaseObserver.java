/*
 * Base for observers: subclasses implement onStart and may override the ApiException hook, while
 * the final Throwable entry point routes every error there.
 */
package com.dalsaria.yoga.support.rx;

import android.util.Log;

import com.dalsaria.yoga.support.rx.error.ObserverException;
import com.dalsaria.yoga.support.rx.exception.ApiException;
import com.dalsaria.yoga.support.rx.task.RxTask;

/**
 * Error path shared by the observers: onError(Throwable) becomes the one error hook
 * onError(ApiException), carrying the server's message or the failure's own.
 */
public abstract class BaseObserver {

    public static final String TAG = BaseObserver.class.getSimpleName();

    public abstract void onStart(RxTask task);

    public final void onError(Throwable e) {
        try {
            // An ApiException passes unchanged and anything else is wrapped as an
            // ObserverException; a throw from the hook is logged instead of propagated.
            onError(e instanceof ApiException ? (ApiException) e : new ObserverException(e));
        } catch (Throwable t) {
            Log.e(TAG, "onError", t);
        }
    }

    /**
     * Logs the error; subclasses add their own handling.
     */
    public void onError(ApiException e) {
        Log.e(TAG, "onError: " + e.getMessage(), e);
    }
}
