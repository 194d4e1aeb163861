/*
 * A null-tolerant suffix check in which null gives false. The cast makes the call resolve to the
 * standard-library CharSequence.endsWith.
 */
package ic.base.strings.ext

fun String?.endsWith(
    suffix : String,
    ignoreCase : Boolean = false
) : Boolean {
    if (this == null) return false else {
        return (this as CharSequence).endsWith(suffix, ignoreCase = ignoreCase)
    }
}
