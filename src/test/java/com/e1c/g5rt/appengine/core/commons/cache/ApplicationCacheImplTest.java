/*
 * Tests ApplicationCacheImpl over an InMemoryApplicationCache under the name "test". Each loader
 * returns key@masterKey#n, where n comes from a shared counter, so the expected strings show which
 * call ran a loader. JUnit Jupiter creates a new instance per test method by default, so every
 * test starts with an empty cache and the counter at zero.
 */
package com.e1c.g5rt.appengine.core.commons.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import com.e1c.g5rt.appengine.core.cache.espi.InMemoryApplicationCache;
import com.google.common.base.Throwables;

class ApplicationCacheImplTest {
    private final InMemoryApplicationCache appCache = new InMemoryApplicationCache();
    private final NestedCache<String, String, String> cache = new ApplicationCacheImpl<>(appCache, "test");
    private final AtomicInteger loads = new AtomicInteger();

    /**
     * Every call goes through getOrLoad, and the counter increments only when the loader actually
     * runs.
     */
    private String load(String key, String masterKey) {
        return cache.getOrLoad(key, masterKey, () -> key + "@" + masterKey + "#" + loads.incrementAndGet());
    }

    @Test
    void getOrLoadRunsLoaderOncePerKeyAndMasterKey() {
        // The first call loads #1; the repeat and get return that value, a different master key
        // loads #2, and get never loads, so b stays null.
        assertEquals("a@m#1", load("a", "m"));
        assertEquals("a@m#1", load("a", "m"));
        assertEquals("a@m#1", cache.get("a", "m"));
        assertEquals("a@other#2", load("a", "other"));
        assertNull(cache.get("b", "m"));
    }

    @Test
    void loaderExceptionsReachTheCaller() {
        IllegalStateException unchecked = new IllegalStateException();
        // Unchecked exceptions come back as the same instance.
        assertSame(unchecked, assertThrows(IllegalStateException.class,
                () -> cache.getOrLoad("a", "m", () -> { throw unchecked; })));
        IOException checked = new IOException();
        // A checked exception arrives wrapped in a RuntimeException; this loader still runs
        // although the previous one failed for the same key, so a failure caches nothing.
        RuntimeException wrapped = assertThrows(RuntimeException.class,
                () -> cache.getOrLoad("a", "m", () -> { throw checked; }));
        assertSame(checked, Throwables.getRootCause(wrapped));
    }

    @Test
    void invalidateDropsOnlyThatEntry() {
        load("a", "m");
        load("b", "m");
        cache.invalidate("a", "m");
        assertNull(cache.get("a", "m"));
        // Only a/m is dropped: b keeps #2, and reloading a runs the loader as #3.
        assertEquals("b@m#2", cache.get("b", "m"));
        assertEquals("a@m#3", load("a", "m"));
    }

    @Test
    @SuppressWarnings("deprecation")
    void asMapIsLiveViewOfOneMasterKey() {
        // Taken before any load, so the assertions prove a live view limited to master key m,
        // where removing through the map removes from the cache.
        ConcurrentMap<String, String> map = cache.asMap("m");
        load("a", "m");
        load("a", "other");
        assertEquals(Map.of("a", "a@m#1"), map);
        map.remove("a");
        assertNull(cache.get("a", "m"));
    }

    @Test
    void applicationInvalidationEmptiesEveryNestedCacheEachTime() {
        load("a", "m");
        load("a", "other");
        appCache.invalidate("test");
        assertNull(cache.get("a", "m"));
        assertNull(cache.get("a", "other"));
        load("a", "m");
        // The second invalidation must clear the reloaded #3 too, although the in-memory cache
        // drops every listener when it invalidates a name; #4 confirms the loader ran again.
        appCache.invalidate("test");
        assertEquals("a@m#4", load("a", "m"));
    }
}
