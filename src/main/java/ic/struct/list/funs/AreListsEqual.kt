/*
 * Two lists are equal when their lengths match and each pair of items is equal; a Break ends the
 * scan and yields true.
 */
package ic.struct.list.funs

import ic.base.escape.breakable.Break
import ic.struct.list.List

/**
 * Breakable
 *
 * O(n)
 */
fun areListsEqual (list1: List<*>, list2: List<*>) : Boolean {
	val length = list1.length
	if (list2.length != length) return false
	var i = 0L; val n = length; while (i < n) {
		try {
			if (list1[i] != list2[i]) return false
		} catch (_: Break) { break }
		i++
	}
	return true
}
