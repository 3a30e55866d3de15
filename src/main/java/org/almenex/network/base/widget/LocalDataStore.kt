/*
 * A process-wide key-value store over the app's Preferences DataStore that saves and reads Int,
 * Long, String, Boolean, Float and Double values by string key. Writes go through dataStore.edit.
 * Most reads go through getDataStoreValue, which takes the first snapshot of dataStore.data and
 * falls back to the caller's default when the key is absent or reading fails with an IOException.
 * The generic entry points saveValue, getData, getSyncData and get choose the typed key from the
 * runtime type of the value or default. getSyncData is the only blocking entry point.
 */
package org.almenex.network.base.widget

import android.annotation.SuppressLint
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.almenex.hvfp.base.ext.baseApp
import org.almenex.hvfp.base.ext.settingsDataStore

@SuppressLint("StaticFieldLeak")
object LocalDataStore {

    /**
     * Every method reads this field at call time, so assigning another store redirects all later
     * reads and writes. It is initialised from baseApp the first time the object is touched.
     */
    var dataStore: DataStore<Preferences> = baseApp.settingsDataStore

    // A null value removes the key.
    suspend fun <V> putDataStoreValue(key: Preferences.Key<V>, value: V) {
        // edit runs the block as one atomic read-modify-write transaction and suspends until the
        // change is persisted.
        dataStore.edit { preferences ->
            if (value == null) {
                preferences.remove(key)
            } else {
                preferences[key] = value
            }
        }
    }

    suspend fun saveIntData(key: String, value: Int) {
        dataStore.edit { settings ->
            settings[intPreferencesKey(key)] = value
        }
    }

    /**
     * An absent key yields def, so getLong("x") with nothing stored under "x" returns 0.
     */
    suspend fun getLong(key: String, def: Long = 0): Long =
        getDataStoreValue(longPreferencesKey(key), def)

    suspend fun saveLongData(key: String, value: Long) {
        dataStore.edit { settings ->
            settings[longPreferencesKey(key)] = value
        }
    }

    /**
     * Removes every entry in the underlying store, including keys written by other code that
     * shares it.
     */
    suspend fun clear() {
        dataStore.edit {
            it.clear()
        }
    }

    suspend fun <T> get(key: String, default: T): T {
        try {
            // The key type follows the runtime type of default. A null default matches no branch,
            // so the IllegalArgumentException lands in the outer catch and get returns that null.
            val dataStoreKey: Preferences.Key<Any> = when (default) {
                is Long -> longPreferencesKey(key)
                is String -> stringPreferencesKey(key)
                is Int -> intPreferencesKey(key)
                is Boolean -> booleanPreferencesKey(key)
                is Float -> floatPreferencesKey(key)
                is Double -> doublePreferencesKey(key)
                else -> throw IllegalArgumentException("This type can be saved into DataStore")
            } as Preferences.Key<Any>
            // Unlike getDataStoreValue, this catches any Exception from reading, not only
            // IOException. It logs the exception and substitutes empty preferences, so map yields
            // default. Errors are rethrown.
            return dataStore.data.catch { exception ->
                if (exception is Exception) {
                    exception.printStackTrace()
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                preferences[dataStoreKey] ?: default
            }.first() as T
        } catch (e: Exception) {
            // Every failure in this method except cancellation, including a failed cast, ends
            // here, so get throws only CancellationException and otherwise yields a value.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return default
        }
    }

    suspend fun saveDoubleData(key: String, value: Double) {
        dataStore.edit {
            it[doublePreferencesKey(key)] = value
        }
    }

    /**
     * runBlocking holds the calling thread until the read finishes, and block is then called on
     * that same thread with the value.
     */
    @Throws(InterruptedException::class)
    fun <T> getSyncData(key: String, default: T, block: (T) -> Unit) {
        runBlocking {
            // Each branch delegates to a typed getter built on getDataStoreValue, so an
            // IOException gives default and other read failures propagate out of runBlocking to
            // the caller.
            when (default) {
                is Long -> {
                    block.invoke(getLong(key, default) as T)
                }

                is String -> {
                    block.invoke(getString(key, default) as T)
                }

                is Int -> {
                    block.invoke(getInt(key, default) as T)
                }

                is Boolean -> {
                    block.invoke(getBoolean(key, default) as T)
                }

                is Float -> {
                    block.invoke(getFloat(key, default) as T)
                }

                is Double -> {
                    block.invoke(getDouble(key, default) as T)
                }

                else -> throw IllegalArgumentException("This type can be saved into DataStore")
            }
        }
    }

    /**
     * The runtime type of value picks the typed saver. A null value matches no branch and throws,
     * whereas putDataStoreValue would remove the key.
     */
    suspend fun <T> saveValue(key: String, value: T) {
        when (value) {
            is Long -> {
                saveLongData(key, value)
            }

            is String -> {
                saveString(key, value)
            }

            is Int -> {
                saveIntData(key, value)
            }

            is Boolean -> {
                saveBooleanData(key, value)
            }

            is Float -> {
                saveFloatData(key, value)
            }

            is Double -> {
                saveDoubleData(key, value)
            }

            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }

    suspend fun saveString(key: String, value: String) {
        // value is a non-null String here, so putDataStoreValue always stores it and never takes
        // its removal path.
        putDataStoreValue(stringPreferencesKey(key), value)
    }

    suspend fun saveBooleanData(key: String, value: Boolean) {
        dataStore.edit {
            it[booleanPreferencesKey(key)] = value
        }
    }

    suspend fun getInt(key: String, def: Int = 0): Int {
        return getDataStoreValue(intPreferencesKey(key), def)
    }

    /**
     * first() collects only the current snapshot and then stops. An IOException becomes empty
     * preferences, so the result is default, while any other exception reaches the caller.
     */
    suspend fun <V> getDataStoreValue(dataStoreKey: Preferences.Key<V>, default: V): V {
        return dataStore.data.catch { exception ->
            if (exception is IOException) {
                exception.printStackTrace()
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map { preferences ->
            preferences[dataStoreKey] ?: default
        }.first()
    }

    suspend fun getDouble(key: String, def: Double = 0.0): Double =
        getDataStoreValue(doublePreferencesKey(key), def)

    /**
     * The dispatch mirrors getSyncData but suspends instead of blocking. A null default or an
     * unsupported type throws IllegalArgumentException.
     */
    suspend fun <T> getData(key: String, default: T): T {
        // The cast to T is unchecked. Because each branch returns the same type as default, a
        // supported default comes back as that type.
        return when (default) {
            is Long -> {
                getLong(key, default)
            }

            is String -> {
                getString(key, default)
            }

            is Int -> {
                getInt(key, default)
            }

            is Boolean -> {
                getBoolean(key, default)
            }

            is Float -> {
                getFloat(key, default)
            }

            is Double -> {
                getDouble(key, default)
            }

            else -> {
                throw IllegalArgumentException("This type can be saved into DataStore")
            }
        } as T
    }

    suspend fun saveFloatData(key: String, value: Float) {
        dataStore.edit {
            it[floatPreferencesKey(key)] = value
        }
    }

    suspend fun getBoolean(key: String, def: Boolean = false): Boolean {
        return getDataStoreValue(booleanPreferencesKey(key), def)
    }

    suspend fun getString(key: String, def: String = ""): String {
        return getDataStoreValue(stringPreferencesKey(key), def)
    }

    suspend fun getFloat(key: String, def: Float = 0f): Float {
        return getDataStoreValue(floatPreferencesKey(key), def)
    }
}
