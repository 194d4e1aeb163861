/*
 * Boolean reads with a fallback, either a fixed value or a lambda that runs only when the key is
 * absent.
 */
package ic.storage.prefs.ext

import ic.storage.prefs.Prefs

fun Prefs.getBoolean(key: String, or: Boolean): Boolean {
    return getBooleanOrNull(key) ?: or
}

fun Prefs.getBoolean(key: String, or: () -> Boolean): Boolean {
    return getBooleanOrNull(key) ?: or()
}
