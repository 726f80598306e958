/**
 * Stand-in for the maker's serialization module: only what the library uses.
 */
module com.e1c.g5rt.serialization {
    exports com.e1c.g5rt.serialization;
}
