/**
 * Stand-in for the maker's annotations module: only what the library uses.
 */
module com.e1c.annotations {
    exports com.e1c.annotations;
}
