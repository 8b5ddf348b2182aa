package com.dalsaria.yoga.support.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one ServiceHolder per message class.
 */
public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<Class<?>, ServiceHolder<?>> holders = new ConcurrentHashMap<>();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> ServiceHolder<T> register(Class<T> type) {
        return (ServiceHolder<T>) holders.computeIfAbsent(type, key -> new ServiceHolder<T>());
    }

    /**
     * A message with no holder registered for its class is dropped.
     */
    @SuppressWarnings("unchecked")
    public void dispatch(Object message) {
        ServiceHolder<Object> holder = (ServiceHolder<Object>) holders.get(message.getClass());
        if (holder != null) {
            holder.post(message);
        }
    }
}
