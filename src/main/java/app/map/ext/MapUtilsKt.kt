/*
 * Extensions that cast read-only maps to reach remove-if-matching and get-with-default calls.
 */
package app.map.ext

inline fun <K, V> Map<out K, V>.removeEntry(key: K, value: V): Boolean {
    return (this as MutableMap<K, V>).remove(key, value)
}

inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V =
    (this as Map<K, V>).getOrDefault(key, defaultValue)
