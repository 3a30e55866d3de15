/*
 * Declares four lookups keyed by a ClassDescriptor: nested class names, supertypes, constructors,
 * and functions with a given name. EmptyScopeSource implements all four by returning an empty
 * list.
 */
package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.I1I_2
import kotlin.reflect.jvm.internal.impl.descriptors.iI1iu4e28I_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.u4e28u4e28LLlI1_2

interface MemberScopeSource {
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<u4e28u4e28LLlI1_2>
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<I1I_2>
    /**
     * Return types are non-nullable, so an implementation reports "no match" with an empty
     * collection rather than null.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<iI1iu4e28I_2>

    /**
     * Stateless singleton, so one instance can be passed wherever a source is required but no
     * class members should be found.
     */
    object EmptyScopeSource : MemberScopeSource {
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<u4e28u4e28LLlI1_2> = emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<I1I_2> = emptyList()

        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<iI1iu4e28I_2> = emptyList()

    }
}
