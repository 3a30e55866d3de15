/*
 * Lookup contract for class descriptors: find one by class id, list those in a package, and test
 * membership by package and name.
 */
package app.descriptor.filter;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.iIu4e28LLL1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassResolver {
    /**
     * Returns null when no class matches the id.
     */
    @Nullable
    kotlin.reflect.jvm.internal.impl.descriptors.Iu4e28L_2 findClass(@NotNull kotlin.reflect.jvm.internal.impl.name.ILil_2 classId);

    @NotNull
    Collection<kotlin.reflect.jvm.internal.impl.descriptors.Iu4e28L_2> getClassesInPackage(@NotNull kotlin.reflect.jvm.internal.impl.name.I1I_2 fqName);

    boolean containsClass(@NotNull kotlin.reflect.jvm.internal.impl.name.I1I_2 fqName, @NotNull iIu4e28LLL1 name);
}
