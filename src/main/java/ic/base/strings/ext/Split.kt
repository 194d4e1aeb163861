/*
 * Splits a string on a Char or String separator with the Kotlin split, then copies the result into
 * an ic List.
 */
package ic.base.strings.ext

import ic.base.kcollections.ext.copy.copyToList
import ic.struct.list.List
import kotlin.text.split as splitToKotlinList

fun String.split (separator: Char) : List<String> {
	return this@split.splitToKotlinList(separator).copyToList()
}

fun String.split(separator: String) : List<String> {
	return this@split.splitToKotlinList(separator).copyToList()
}
