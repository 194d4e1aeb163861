/*
 * True only for a non-null string with at least one non-whitespace character, so null, "" and "  "
 * all give false.
 */
package ic.base.strings.ext

val String?.isNotBlank: Boolean
    get() {
        return !(this.isNullOrEmpty() || this.isBlank())
    }
