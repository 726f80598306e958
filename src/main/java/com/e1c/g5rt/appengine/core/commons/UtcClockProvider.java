/*
 * Supplies one UTC system clock, created with each provider and returned unchanged by every
 * getClock call on that instance.
 */
package com.e1c.g5rt.appengine.core.commons;

import org.threeten.bp.Clock;

/**
 * Default implementation of Clock provider.
 * Provides Clock#systemUTC().
 */
public final class UtcClockProvider implements ClockProvider {
    private final Clock clock;

    public UtcClockProvider() {
        this.clock = Clock.systemUTC();
    }

    @Override
    public Clock getClock() {
        return clock;
    }
}
