package jsonadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * The app's Moshi adapters for its Kotlin entities: Moshi's Kotlin reflection adapter, which calls
 * the primary constructor, so values an entity works out in init come from the parsed fields.
 */
class CustomJsonAdapters : JsonAdapter.Factory {
    private val kotlin = KotlinJsonAdapterFactory()
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = kotlin.create(type, annotations.toMutableSet(), moshi)
}
