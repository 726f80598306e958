// Stand-in for the maker's com.e1c.annotations module.
package com.e1c.annotations;

/**
 * Marks a package or type whose method parameters are nonnull unless stated otherwise.
 */
public @interface ParametersAreNonnullByDefault {
}
