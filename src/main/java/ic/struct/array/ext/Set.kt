/*
 * Operator setters let arrays be written with index syntax. Checked out-of-bounds errors are
 * turned into runtime ones that carry the length and index.
 */
package ic.struct.array.ext

import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.array.Array

inline operator fun <Item> Array<Item>.set(index: Long, value: Item) {
	try { setOrThrowIndexOutOfBounds(index, value) }
	catch (_: ic.base.throwables.IndexOutOfBoundsException) { throw IndexOutOfBoundsException.Runtime(length, index) }
}

/**
 * The Int index is widened to Long so the same checked setter and error report apply.
 */
inline operator fun <Item> Array<Item>.set(index: Int, value: Item) {
	val long = index.toLong()
	try { setOrThrowIndexOutOfBounds(long, value) }
	catch (_: ic.base.throwables.IndexOutOfBoundsException) { throw IndexOutOfBoundsException.Runtime(length, long) }
}
