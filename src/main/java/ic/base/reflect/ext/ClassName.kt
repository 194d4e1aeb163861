/*
 * Gives a printable class name for any value, with "null" for null and "Unknown" when Kotlin
 * reflection reports no name.
 */
package ic.base.reflect.ext

inline val Any?.className : String get() {
    if (this == null)
        return "null"
    else
        return this::class.qualifiedName ?: "Unknown"
}


inline val Any?.simpleClassName : String get() {
    if (this == null)
        return "null"
    else
        return this::class.simpleName ?: "Unknown"
}
