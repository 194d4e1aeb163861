/*
 * The index of the final item, which is -1 for an empty list.
 */
package ic.struct.list.ext

import ic.struct.list.List

inline val List<*>.lastIndex; get() = length - 1
