package app.parcel

import android.os.Parcelable

/**
 * Implements obtaining [Parcelable.Creator] instance for [T], using access to the field via [Class.getDeclaredField].
 */
inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    // Throws NoSuchFieldException when T declares no CREATOR field of its own.
    val creatorField = T::class.java.getDeclaredField("CREATOR")

    // The field is static, so it is read with a null receiver; a non-Creator value throws
    // IllegalArgumentException.
    @Suppress("UNCHECKED_CAST") return (creatorField.get(null) as? Parcelable.Creator<T>)
        ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.simpleName}")
}
