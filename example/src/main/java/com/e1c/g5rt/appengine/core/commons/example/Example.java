/*
 * Runs the library's pieces one after another and prints what each returns. It covers the UTC
 * clock provider, a nested cache built over an in-memory application cache and named from the
 * users field's annotation, loader failures, and invalidation of one entry and of the whole named
 * cache. It ends with the AppUpdate log, the build constants and a module configurer. The LOADS
 * counter is shared by every load call, so a repeated number in the output means the value came
 * from the cache.
 */
package com.e1c.g5rt.appengine.core.commons.example;

import java.util.concurrent.atomic.AtomicInteger;

import com.e1c.g5rt.appengine.core.cache.espi.InMemoryApplicationCache;
import com.e1c.g5rt.appengine.core.commons.AppUpdateLog;
import com.e1c.g5rt.appengine.core.commons.BuildInfo;
import com.e1c.g5rt.appengine.core.commons.ClockProvider;
import com.e1c.g5rt.appengine.core.commons.UtcClockProvider;
import com.e1c.g5rt.appengine.core.commons.cache.ApplicationCacheImpl;
import com.e1c.g5rt.appengine.core.commons.cache.CacheName;
import com.e1c.g5rt.appengine.core.commons.cache.NestedCache;
import com.e1c.g5rt.appengine.core.commons.spi.ModuleConfigurer;
import com.e1c.g5rt.serialization.G5Module;

/**
 * Does the engine's part: creates the library's classes and prints what each gives back.
 */
public final class Example {
    /**
     * Incremented only when a loader runs, so its value within each cached string tells which load
     * produced it.
     */
    private static final AtomicInteger LOADS = new AtomicInteger();

    /**
     * Never assigned; main only reads its annotation by reflection to get the cache name.
     */
    @CacheName(name = "users")
    private NestedCache<String, String, String> users;

    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws Exception {
        ClockProvider clocks = new UtcClockProvider();
        System.out.println("clock: " + clocks.getClock().getZone() + " " + clocks.getClock().instant()
                + ", same: " + (clocks.getClock() == clocks.getClock()));

        // Reflection throws NoSuchFieldException if the field is renamed, which is why main
        // declares throws Exception.
        String name = Example.class.getDeclaredField("users").getAnnotation(CacheName.class).name();
        InMemoryApplicationCache appCache = new InMemoryApplicationCache();
        NestedCache<String, String, String> users = new ApplicationCacheImpl<>(appCache, name);
        // Concatenation runs left to right: ann/t1 loads #1, bob/t1 #2, ann/t2 #3, the repeated
        // ann/t1 prints #1 from the cache, and get for eve returns null without loading.
        System.out.println(name + ": " + load(users, "ann", "t1") + ", " + load(users, "bob", "t1") + ", "
                + load(users, "ann", "t2") + ", again " + load(users, "ann", "t1")
                + ", absent " + users.get("eve", "t1"));
        try {
            // The loader's exception reaches the caller, and LOADS is not incremented because this
            // loader never calls load.
            users.getOrLoad("eve", "t1", () -> {
                throw new IllegalArgumentException("no such user");
            });
        } catch (IllegalArgumentException e) {
            System.out.println("loader failed: " + e.getMessage());
        }
        users.invalidate("ann", "t1");
        // asMap is deprecated, hence the suppression on main; for t1 it now holds only bob's
        // entry.
        System.out.println("invalidate(ann, t1): " + users.get("ann", "t1") + ", asMap(t1) " + users.asMap("t1"));
        // Two rounds show that invalidation empties the cache again after the first one: each
        // round prints null, null, then reloads ann/t2 as #4 and then #5.
        for (int round = 1; round <= 2; round++) {
            appCache.invalidate(name);
            System.out.println("application invalidation " + round + ": " + users.get("bob", "t1") + ", "
                    + users.get("ann", "t2") + ", reloaded " + load(users, "ann", "t2"));
        }

        AppUpdateLog.LOG.info("logged under AppUpdate");
        System.out.println("build: " + BuildInfo.VERSION + " " + BuildInfo.COMMIT_HASH + " " + BuildInfo.ENABLED);
        // The lambda supplies the configurer's abstract method, which accept reaches through
        // configure.
        ModuleConfigurer configurer = builder -> System.out.println("doConfigure ran with " + builder);
        configurer.accept(new G5Module.Builder());
    }

    private static String load(NestedCache<String, String, String> cache, String key, String masterKey) {
        return cache.getOrLoad(key, masterKey, () -> key + "@" + masterKey + " #" + LOADS.incrementAndGet());
    }
}
