/**
 * Carries the nonnull-by-default parameter annotation for this package.
 *
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.appengine.core.commons.di;

import com.e1c.annotations.ParametersAreNonnullByDefault;
