package com.e1c.g5rt.appengine.core.commons;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared {@link Logger} for application update operations,
 * slf4j logger name is AppUpdate
 */
public interface AppUpdateLog {
    /**
     * The fixed name lets logging configuration target update operations separately.
     */
    Logger LOG = LoggerFactory.getLogger("AppUpdate");
}
