// Stand-in for the maker's com.e1c.g5rt.serialization module.
package com.e1c.g5rt.serialization;

/**
 * Serialization module; the library only hands its {@link Builder} to configurers.
 */
public final class G5Module {
    /**
     * Builder of a serialization module.
     */
    public static final class Builder {
    }
}
