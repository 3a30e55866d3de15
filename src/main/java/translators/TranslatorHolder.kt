/*
 * Holds a fixed list of lu4e28u4e28i11_2 values as a public property.
 */
package translators

import kotlin.reflect.jvm.internal.impl.types.lu4e28u4e28i11_2

class TranslatorHolder(val translators: List<lu4e28u4e28i11_2>)
