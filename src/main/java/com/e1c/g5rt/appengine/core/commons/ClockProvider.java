package com.e1c.g5rt.appengine.core.commons;

import org.threeten.bp.Clock;

import com.e1c.g5rt.appengine.core.commons.di.ProviderScope;

/**
 * Contract to provide {@link org.threeten.bp.Clock} object.
 * See {@link UtcClockProvider} for the default implementation.
 *
 */
@ProviderScope
public interface ClockProvider {
    /**
     * Returns the clock to use.
     *
     * @return {@link org.threeten.bp.Clock} instance
     */
    Clock getClock();
}
