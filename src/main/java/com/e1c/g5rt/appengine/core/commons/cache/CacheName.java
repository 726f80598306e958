/*
 * Runtime-retained qualifier whose name selects which NestedCache is injected; the qualifier
 * annotation itself is also marked with ApplicationScope.
 */
package com.e1c.g5rt.appengine.core.commons.cache;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import com.e1c.g5rt.appengine.core.commons.di.ApplicationScope;

/**
 * Cache qualifier to inject {@link NestedCache} object.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@ApplicationScope
public @interface CacheName {
    String name();
}
