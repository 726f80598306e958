package com.e1c.g5rt.appengine.core.commons.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker annotation.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker {
}
