/*
 * Creates a DefaultArray of the given length, with every slot initially null.
 */
package ic.struct.array

fun <Item> Array(length: Long): Array<Item> = DefaultArray(length)
