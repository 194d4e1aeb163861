/*
 * Sums the list's Ints in order; a Break stops early and returns the partial sum.
 */
package ic.struct.list.ext.reduce.sum

import ic.base.escape.breakable.Break
import ic.struct.list.List

fun List<Int>.sum () : Int {
	var sum = 0
	var i = 0L; val n = length; while (i < n) {
		try { sum += get(i) } catch (_: Break) { break }
		i++
	}
	return sum
}
