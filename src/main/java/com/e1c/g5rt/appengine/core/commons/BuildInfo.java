/*
 * Holds fixed build facts as public constants; the private constructor keeps the class from being
 * instantiated.
 */
package com.e1c.g5rt.appengine.core.commons;

import com.e1c.g5rt.appengine.core.commons.di.SourceMarker;

/**
 * Contains static information about build.
 */
@SourceMarker
public final class BuildInfo {
    public static final String VERSION = "2.1.27-1";
    public static final String COMMIT_HASH = "414ede6fc24cb485ede4b83e88b4088c63c09872";
    /**
     * This value comes from a method call, so it is not a compile-time constant and is read at run
     * time; it evaluates to true.
     */
    public static final boolean ENABLED = Boolean.parseBoolean("true");

    private BuildInfo() {
    }
}
