/*
 * Checks the commons pieces through direct calls and reflection. It checks that the UTC provider
 * returns one shared clock, that the log has the expected name and that the build constants hold.
 * It also checks that the DI annotations carry the javax.inject Qualifier or Scope markers, and it
 * records the order in which accept, configure and doConfigure run.
 */
package com.e1c.g5rt.appengine.core.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Qualifier;
import javax.inject.Scope;

import org.junit.jupiter.api.Test;
import org.threeten.bp.ZoneOffset;

import com.e1c.g5rt.appengine.core.commons.cache.CacheName;
import com.e1c.g5rt.appengine.core.commons.cache.NestedCache;
import com.e1c.g5rt.appengine.core.commons.di.ApplicationScope;
import com.e1c.g5rt.appengine.core.commons.di.ProviderScope;
import com.e1c.g5rt.appengine.core.commons.spi.ModuleConfigurer;
import com.e1c.g5rt.serialization.G5Module;

class CommonsTest {
    /**
     * Exists only so a test can read its annotation's name.
     */
    @CacheName(name = "injected")
    private NestedCache<String, String, String> injected;

    @Test
    void utcClockIsTheSameOnEveryCall() {
        ClockProvider provider = new UtcClockProvider();
        assertEquals(ZoneOffset.UTC, provider.getClock().getZone());
        // assertSame requires one Clock instance per provider, not a new one per call.
        assertSame(provider.getClock(), provider.getClock());
    }

    @Test
    void appUpdateLogIsNamedAppUpdate() {
        assertEquals("AppUpdate", AppUpdateLog.LOG.getName());
    }

    @Test
    void buildInfoAndDiMarkersAreReadAtRunTime() throws NoSuchFieldException {
        assertEquals("2.1.27-1", BuildInfo.VERSION);
        // Only the length is checked, so any 40-character hash passes.
        assertEquals(40, BuildInfo.COMMIT_HASH.length());
        assertTrue(BuildInfo.ENABLED);
        assertEquals("injected", getClass().getDeclaredField("injected").getAnnotation(CacheName.class).name());
        // Qualifier makes CacheName usable to tell injected caches apart; Scope marks the two
        // scope annotations as injection scopes.
        assertTrue(CacheName.class.isAnnotationPresent(Qualifier.class));
        assertTrue(ApplicationScope.class.isAnnotationPresent(Scope.class));
        assertTrue(ProviderScope.class.isAnnotationPresent(Scope.class));
        assertTrue(ClockProvider.class.isAnnotationPresent(ProviderScope.class));
    }

    @Test
    void acceptRunsConfigureWhichWrapsDoConfigure() {
        // Records call order from the overriding methods so the nesting can be compared as a list.
        List<String> calls = new ArrayList<>();
        ModuleConfigurer configurer = new ModuleConfigurer() {
            @Override
            public void configure(G5Module.Builder moduleBuilder) {
                calls.add("before");
                // Calling the interface's default configure between the two markers proves that it
                // is what reaches doConfigure.
                ModuleConfigurer.super.configure(moduleBuilder);
                calls.add("after");
            }

            @Override
            public void doConfigure(G5Module.Builder moduleBuilder) {
                calls.add("doConfigure");
            }
        };
        configurer.accept(new G5Module.Builder());
        // The order proves that accept goes through the overridden configure, whose default body
        // calls doConfigure exactly once.
        assertEquals(List.of("before", "doConfigure", "after"), calls);
    }
}
