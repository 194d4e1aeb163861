/*
 * True if only letters, digits, '_', '-' and '.' occur; an empty string is true.
 */
package ic.util.text.path

fun String.isValidFileName() : Boolean =
	none { char -> !char.isLetterOrDigit() && char != '_' && char != '-' && char != '.' }
