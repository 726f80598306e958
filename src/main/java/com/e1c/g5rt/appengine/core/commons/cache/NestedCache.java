package com.e1c.g5rt.appengine.core.commons.cache;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;

/**
 * Default interface for a nested cache which have a master-key and default key as cache key.
 *
 * @param <K>        Key's type
 * @param <V>        Value's type
 * @param <MASTER_K> Master-key's type
 */
public interface NestedCache<K, V, MASTER_K> {

    /**
     * Entries are grouped by master key; one key under different master keys is stored separately.
     */
    V get(K key, MASTER_K masterKey);

    V getOrLoad(K key, MASTER_K masterKey, Callable<? extends V> loader);

    void invalidate(K key, MASTER_K masterKey);

    ConcurrentMap<K, V> asMap(MASTER_K masterKey);
}
