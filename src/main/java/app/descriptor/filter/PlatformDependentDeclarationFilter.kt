package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.iI1iu4e28I_2

/**
 * Decides, per function of a class, whether that function is kept. Implementations see both the
 * owning class and the function.
 */
interface PlatformDependentDeclarationFilter {
    /**
     * @param classDescriptor the class whose function is checked
     * @param functionDescriptor the function to check
     * @return whether the function is accepted
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: iI1iu4e28I_2): Boolean

    object AcceptAllFilter : PlatformDependentDeclarationFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: iI1iu4e28I_2): Boolean = true
    }

    object SkipAnnotatedFilter : PlatformDependentDeclarationFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: iI1iu4e28I_2): Boolean {
            // Rejects only functions carrying the platform-dependent annotation. Every other
            // function passes.
            return !functionDescriptor.annotations.LlLI1(PlatformDependentNames.platformDependentFqName)
        }
    }
}
