/*
 * Holds one static, shared instance of an IL1Iii_3 parameterized with ValidDescriptor and returns
 * it from a static getter.
 */
package app.deprecation;

import org.jetbrains.annotations.NotNull;

public final class TypeHolder {

    /**
     * The empty braces create an anonymous subclass whose generic superclass records
     * ValidDescriptor for reflection.
     */
    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.descriptors.IL1Iii_2.IL1Iii_3<ValidDescriptor> typeToken = new kotlin.reflect.jvm.internal.impl.descriptors.IL1Iii_2.IL1Iii_3<ValidDescriptor>() {
    };

    /* ---------- accessors ---------- */

    public static @NotNull kotlin.reflect.jvm.internal.impl.descriptors.IL1Iii_2.IL1Iii_3<ValidDescriptor> getTypeToken() {
        return typeToken;
    }
}
