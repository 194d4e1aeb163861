/*
 * Property form of trim, which removes leading and trailing whitespace.
 */
package ic.base.strings.ext

val String.trimmed: String get() {
	return this.trim()
}
