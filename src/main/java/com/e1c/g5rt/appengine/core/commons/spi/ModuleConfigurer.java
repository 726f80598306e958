/*
 * As a Consumer of G5Module.Builder, accept passes the builder to configure, whose default hands
 * it to doConfigure; implementers supply doConfigure and may override configure around it.
 */
package com.e1c.g5rt.appengine.core.commons.spi;

import com.e1c.g5rt.serialization.G5Module;

import java8.util.function.Consumer;

public interface ModuleConfigurer extends Consumer<G5Module.Builder> {
    @Override
    default void accept(G5Module.Builder moduleBuilder) {
        configure(moduleBuilder);
    }

    default void configure(G5Module.Builder moduleBuilder) {
        doConfigure(moduleBuilder);
    }

    void doConfigure(G5Module.Builder moduleBuilder);
}
