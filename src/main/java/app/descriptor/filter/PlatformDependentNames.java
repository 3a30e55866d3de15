/*
 * Holds one constant qualified name, built from kotlin.internal.PlatformDependent, and exposes it
 * through a static getter.
 */
package app.descriptor.filter;

import org.jetbrains.annotations.NotNull;

public final class PlatformDependentNames {
    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.name.I1I_2 platformDependentFqName = new kotlin.reflect.jvm.internal.impl.name.I1I_2("kotlin.internal.PlatformDependent");

    /**
     * Returns the same shared instance on every call.
     */
    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.name.I1I_2 getPlatformDependentFqName() {
        return platformDependentFqName;
    }
}
