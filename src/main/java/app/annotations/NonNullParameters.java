/*
 * Empty interface carrying the ParametersAreNonnullByDefault annotation and no members.
 */
package app.annotations;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullParameters {
}
