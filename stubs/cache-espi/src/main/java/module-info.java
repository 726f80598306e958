/**
 * Stand-in for the maker's application cache SPI module: only what the library uses.
 */
module com.e1c.g5rt.appengine.core.cache.espi {
    exports com.e1c.g5rt.appengine.core.cache.espi;
}
