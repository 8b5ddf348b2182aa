/*
 * Extends the architecture's Presenter with two analytics methods: one takes an event name, the
 * other an explicit context.
 */
package com.dalsaria.douyin.ui.main;

import android.content.Context;

/**
 * An app presenter: besides binding its viewer, it reports analytics events.
 */
public interface Presenter extends com.dalsaria.mvparchitecture.presenter.Presenter {

    void reportEvent(String event);

    void handleText(Context context, String text);
}
