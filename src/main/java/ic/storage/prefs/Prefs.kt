/*
 * A typed key-value preference store with one setter for any value and getters that return null
 * for an absent key.
 */
package ic.storage.prefs

interface Prefs {

    operator fun set (key: String, value: Any?)

    fun getBooleanOrNull (key: String): Boolean?

    fun getInt32OrNull (key: String): Int?

    fun getInt64OrNull (key: String): Long?

    fun getFloat64OrNull (key: String): Double?

    fun getStringOrNull (key: String): String?

}
