/*
 * A null-tolerant, case-sensitive substring check in which null gives false. The casts make the
 * call resolve to the standard-library CharSequence.contains.
 */
package ic.base.strings.ext

fun String?.contains(substring : String) : Boolean {
    if (this == null) return false else {
        return (this as CharSequence).contains(
            other = substring as CharSequence,
            ignoreCase = false
        )
    }
}
