// Stand-in for the application engine's cache: a small in-memory implementation.
package com.e1c.g5rt.appengine.core.cache.espi;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * In-memory {@link IG5ApplicationCache}; subscriptions end with the invalidation they are called for.
 */
public final class InMemoryApplicationCache implements IG5ApplicationCache {
    private final Map<String, Object> caches = new ConcurrentHashMap<>();
    private final Map<String, List<Consumer<Object>>> listeners = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String cacheName, Supplier<T> loader) {
        return (T) caches.computeIfAbsent(cacheName, name -> loader.get());
    }

    @Override
    public void subscribeOnInvalidation(String cacheName, Consumer<Object> listener) {
        listeners.computeIfAbsent(cacheName, name -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /**
     * Removes the cache stored under the name and calls each of its listeners with it as sender.
     */
    public void invalidate(String cacheName) {
        Object cache = caches.remove(cacheName);
        List<Consumer<Object>> removed = listeners.remove(cacheName);
        if (removed != null) {
            removed.forEach(listener -> listener.accept(cache));
        }
    }
}
