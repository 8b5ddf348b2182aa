/*
 * Singleton front for ServiceManager.dispatch: a posted message goes to the holder registered for
 * its exact class, or is dropped.
 */
package com.dalsaria.yoga.support.bus;

import com.dalsaria.yoga.support.service.ServiceManager;

/**
 * Posts a message to the service registered for its class.
 */
public class MessageBus {

    private static final MessageBus INSTANCE = new MessageBus();

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void post(Object message) {
        ServiceManager.getInstance().dispatch(message);
    }
}
