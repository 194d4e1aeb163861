/*
 * Builds typed arrays from a length, an index-based generator or varargs, reusing nullable array
 * storage under the non-null item type.
 */
package ic.base.arrays

import ic.base.throwables.Break

/**
 * The cast only relabels the null-filled array, so every slot reads null until assigned.
 */
@Suppress("RedundantSuppression", "UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun <reified Item> Array(length: Int): Array<Item> = arrayOfNulls<Item>(length) as Array<Item>

/**
 * Operation can be [broken][Break] from [generateItem]; the remaining items stay null
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified Item> Array(length: Int, noinline generateItem: (index: Int) -> Item): Array<Item> {

    val array = arrayOfNulls<Item>(length)
    for (index in 0 until length) try {

        array[index] = generateItem(index)

    }
    catch (break_: Break) { break }

    return array as Array<Item>
}

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <Item> Array(vararg items: Item): Array<Item> = items as Array<Item>
