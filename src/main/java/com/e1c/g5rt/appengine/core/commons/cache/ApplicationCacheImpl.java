/*
 * Keeps a two-level cache: an outer Guava cache, obtained from IG5ApplicationCache under
 * cacheName, maps each master key to its own inner Guava cache of key to value. Every public
 * method first resolves the inner cache through getOrCreateCache, which fetches the outer cache
 * lazily and subscribes onInvalidate. When an invalidation clears the outer cache and drops the
 * field, the next call fetches it again, so all inner caches are discarded together.
 */
package com.e1c.g5rt.appengine.core.commons.cache;

import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

/**
 * Implementation of {@link NestedCache} that is supported by {@link IG5ApplicationCache}.
 *
 * @param <K>        Key's type
 * @param <V>        Value's type
 * @param <MASTER_K> Master-key's type
 */
public final class ApplicationCacheImpl<K, V, MASTER_K> implements NestedCache<K, V, MASTER_K> {
    private final IG5ApplicationCache appCache;
    private final String cacheName;
    /**
     * Null until first use and again after onInvalidate; volatile so a reset made on one thread is
     * seen by others.
     */
    private volatile Cache<MASTER_K, Cache<K, V>> masterCache = null;

    /**
     * @param appCache  IG5ApplicationCache
     * @param cacheName name of this cache
     */
    public ApplicationCacheImpl(IG5ApplicationCache appCache, String cacheName) {
        this.appCache = appCache;
        this.cacheName = cacheName;
    }

    @Override
    public V get(K key, MASTER_K masterKey) {
        return getOrCreateCache(masterKey).getIfPresent(key);
    }

    @Override
    public V getOrLoad(K key, MASTER_K masterKey, Callable<? extends V> loader) {
        Cache<K, V> cache = getOrCreateCache(masterKey);
        try {
            return cache.get(key, loader);
        } catch (ExecutionException | UncheckedExecutionException e) {
            final Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(e);
        }
    }

    @Override
    public void invalidate(K key, MASTER_K masterKey) {
        getOrCreateCache(masterKey).invalidate(key);
    }

    @Deprecated
    @Override
    public ConcurrentMap<K, V> asMap(MASTER_K masterKey) {
        return getOrCreateCache(masterKey).asMap();
    }


    /**
     * Accepts only the exact outer cache object held now as sender; any other sender throws with
     * the cache name.
     */
    private void onInvalidate(Object sender) {
        if (sender == masterCache) {
            masterCache.invalidateAll();
            masterCache = null;
        } else {
            throw new IllegalStateException(cacheName + ": " + sender);
        }
    }

    private Cache<K, V> getOrCreateCache(MASTER_K masterKey) {
        // One read of the volatile field, so an invalidation on another thread can't null it here.
        Cache<MASTER_K, Cache<K, V>> master = masterCache;
        if (master == null) {
            masterCache = master = appCache.get(cacheName, () -> {
                appCache.subscribeOnInvalidation(cacheName, this::onInvalidate);
                return CacheBuilder.newBuilder().build();
            });
        }
        try {
            // Each master key gets an empty inner cache with no size limit on first access,
            // created atomically by Guava's Cache.get.
            return master.get(masterKey, () -> CacheBuilder.newBuilder().build());
        } catch (ExecutionException | UncheckedExecutionException e) {
            final Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(e);
        }
    }
}
