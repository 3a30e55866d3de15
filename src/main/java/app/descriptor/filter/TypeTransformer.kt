/*
 * Rewrites a type computed for a ClassId; as a fun interface it takes a lambda, and
 * IdentityTransformer returns the type unchanged.
 */
package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.Iu4e28Ii_2

fun interface TypeTransformer {

    fun transform(classId: ClassId, computedType: Iu4e28Ii_2): Iu4e28Ii_2

    object IdentityTransformer: TypeTransformer {
        override fun transform(classId: ClassId, computedType: Iu4e28Ii_2): Iu4e28Ii_2 = computedType
    }
}
