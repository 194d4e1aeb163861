/*
 * Checks that a string splits on dots into at least two non-empty segments made only of ASCII
 * letters.
 */
package ic.util.domain

import ic.base.kcollections.ext.copy.copyToList

internal fun String.isValidDomainName (): Boolean {

	val segments = this
		.split('.')
		.copyToList()

	if (segments.length < 2) return false

	for (index in 0L until segments.length) {
		val segment = segments.get(index)
		if (segment.isEmpty()) return false
		// Digits and hyphens also fail, so "my-site.com" returns false.
		if (!segment.all { char -> char in 'A' .. 'Z' || char in 'a' .. 'z' }) return false
	}

	return true
}
