/*
 * Derives the last valid index as length minus one, so a length of 5 gives 4, and rejects an empty
 * list with EmptyException.
 */
package ic.struct.list.ext.length

import ic.base.assert_.AssertException
import ic.base.throwables.EmptyException
import ic.struct.list.List

val List<*>.lastIndexOrThrowEmpty: Long
	@ic.base.annotations.Throws get() {
		val length = this.length

		when {
			length == 0L -> throw EmptyException
			// Only negative lengths reach this branch, and they are reported as a broken
			// invariant.
			length <= 0L -> throw AssertException(null)
			else -> return length - 1
		}
	}
