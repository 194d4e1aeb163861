/*
 * Emptiness checks that compare the list's Long length against zero.
 */
package ic.struct.list.ext.length

import ic.struct.list.List

inline val List<*>.isEmpty inline get() = length == 0L


inline val List<*>.isNotEmpty inline get() = length != 0L
