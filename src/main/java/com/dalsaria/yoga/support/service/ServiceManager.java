/*
 * Singleton registry from message class to ServiceHolder, kept in a ConcurrentHashMap so
 * registration and dispatch may run on different threads.
 */
package com.dalsaria.yoga.support.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one ServiceHolder per message class: the one last registered for it.
 */
public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<Class<?>, ServiceHolder<?>> holders = new ConcurrentHashMap<>();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * A new registration replaces the earlier one, so messages no longer reach a service that has
     * gone, such as an activity that was recreated.
     */
    public <T> ServiceHolder<T> register(Class<T> type) {
        ServiceHolder<T> holder = new ServiceHolder<>();
        holders.put(type, holder);
        return holder;
    }

    /**
     * A message with no holder registered for its class is dropped.
     */
    @SuppressWarnings("unchecked")
    public void dispatch(Object message) {
        // Lookup uses the exact runtime class: a message of a subclass does not reach a holder
        // registered for its superclass, and a null message throws NullPointerException.
        ServiceHolder<Object> holder = (ServiceHolder<Object>) holders.get(message.getClass());
        if (holder != null) {
            holder.post(message);
        }
    }
}
