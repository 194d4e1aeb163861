/*
 * Thin Arrays.copyOf wrappers: shorter lengths truncate, longer ones pad with null or zero.
 */
package ic.base.arrays.util

import java.util.Arrays

inline fun <Item> copyArray(array: Array<Item>, newLength: Int): Array<Item> =
    Arrays.copyOf(array, newLength)

inline fun copyArray(array: ByteArray, newLength: Int): ByteArray = Arrays.copyOf(array, newLength)
