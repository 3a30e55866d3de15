/*
 * Sits in front of Moshi's other adapters. Primitives and String get the next adapter unchanged,
 * and annotated requests are declined. Every other type gets a wrapper whose reads and writes go
 * straight to that next adapter.
 */
package org.almenex.hvfp.base.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ObjectWrappingAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // The delegate is looked up before the annotation check, so this lookup runs for every
        // request, annotated or not.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        // Returning null lets Moshi try its remaining factories for annotated types.
        if (annotations.isNotEmpty()) return null
        // This matches only primitive classes: a boxed java.lang.Integer is not int, so it falls
        // through to the wrapper.
        if (type == Boolean::class.javaPrimitiveType) return delegate
        if (type == Byte::class.javaPrimitiveType) return delegate
        if (type == Char::class.javaPrimitiveType) return delegate
        if (type == Double::class.javaPrimitiveType) return delegate
        if (type == Float::class.javaPrimitiveType) return delegate
        if (type == Int::class.javaPrimitiveType) return delegate
        if (type == Long::class.javaPrimitiveType) return delegate
        if (type == Short::class.javaPrimitiveType) return delegate
        if (type == Boolean::class.javaPrimitiveType) return delegate
        if (type == Byte::class.javaPrimitiveType) return delegate
        if (type == Char::class.javaPrimitiveType) return delegate
        if (type == Double::class.javaPrimitiveType) return delegate
        if (type == Float::class.javaPrimitiveType) return delegate
        if (type == Int::class.javaPrimitiveType) return delegate
        if (type == Long::class.javaPrimitiveType) return delegate
        if (type == Short::class.javaPrimitiveType) return delegate
        if (type === String::class.java) return delegate
        return object : JsonAdapter<Any?>() {

            override fun fromJson(reader: JsonReader): Any? {
                // peek does not consume the token, and both branches make the same delegate call,
                // so objects and all other tokens are read identically.
                return if (reader.peek() === JsonReader.Token.BEGIN_OBJECT) {
                    delegate.fromJson(reader)
                } else delegate.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                delegate.toJson(writer, value)
            }
        }
    }
}
