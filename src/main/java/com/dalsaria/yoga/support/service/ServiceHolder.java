/*
 * One channel per message class: ServiceManager posts into a serialized PublishSubject, and
 * subscribers read it through getObservable. Subscribers receive only messages posted after they
 * subscribe.
 */
package com.dalsaria.yoga.support.service;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Delivers the messages posted for one class to its subscribers.
 */
public class ServiceHolder<T> {

    /**
     * toSerialized makes concurrent posts reach subscribers one at a time.
     */
    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public Observable<T> getObservable() {
        return subject;
    }

    /**
     * Package-private, so messages enter only through ServiceManager or other classes of this
     * package.
     */
    void post(T message) {
        subject.onNext(message);
    }

    /**
     * Receives each message through onServiceReady; an exception there is logged and the
     * subscription stays.
     */
    public abstract class ServiceListener<S> implements Observer<S> {

        public abstract void onServiceReady(S service);

        @Override public void onSubscribe(Disposable d) {
        }

        @Override public void onNext(S service) {
            try {
                onServiceReady(service);
            } catch (Throwable e) {
                Log.e("ServiceHolder", "onServiceReady", e);
            }
        }

        @Override public void onError(Throwable e) {
            Log.e("ServiceHolder", "onError", e);
        }

        @Override public void onComplete() {
        }
    }
}
