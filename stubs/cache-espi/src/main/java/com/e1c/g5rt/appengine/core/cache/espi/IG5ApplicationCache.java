// Stand-in for the maker's com.e1c.g5rt.appengine.core.cache.espi module.
package com.e1c.g5rt.appengine.core.cache.espi;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Application-wide cache that keeps one cache object per name.
 */
public interface IG5ApplicationCache {
    /**
     * Returns the cache stored under the name, running the loader only when there is none.
     */
    <T> T get(String cacheName, Supplier<T> loader);

    /**
     * Registers a listener that is called with the removed cache when the name is invalidated.
     */
    void subscribeOnInvalidation(String cacheName, Consumer<Object> listener);
}
