/**
 * Declares the commons module: it reads Guava, javax.inject, ThreeTen backport, streamsupport,
 * slf4j and internal cache and serialization modules, and exports its four packages.
 */
module com.e1c.g5rt.appengine.core.commons {
    requires com.google.common;
    requires javax.inject;
    requires org.threeten.bp;
    requires streamsupport;
    requires com.e1c.annotations;
    requires com.e1c.g5rt.appengine.core.cache.espi;
    requires com.e1c.g5rt.serialization;
    requires org.slf4j;
    exports com.e1c.g5rt.appengine.core.commons;
    exports com.e1c.g5rt.appengine.core.commons.spi;
    exports com.e1c.g5rt.appengine.core.commons.cache;
    exports com.e1c.g5rt.appengine.core.commons.di;
}
