/*
 * Implements SamConversionResolver by keeping the given samWithReceiverResolvers and a cache
 * created once from the storage manager during construction.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.Iu4e28L_2
import kotlin.reflect.jvm.internal.impl.storage.ILil_2
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.Iu4e28Ii_2

class SamResolverHolder(
    storageManager: StorageManager,
    val samWithReceiverResolvers: Iterable<Any>,
) : SamConversionResolver {
    val cache: ILil_2<Iu4e28L_2, Iu4e28Ii_2?> = storageManager.I丨L()
}
