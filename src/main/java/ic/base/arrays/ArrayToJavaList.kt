package ic.base.arrays

import ic.base.throwables.Skip
import ic.interfaces.getter.getter1.Getter1

/**
 * Converts [Array] to [List]
 *
 * @param itemConverter must return the converted item if conversion completes successfully
 * or throw [Skip] otherwise
 */
inline fun <NewItem, OldItem> arrayToJavaList(
    array: Array<OldItem>,
    itemConverter: Getter1<NewItem, OldItem>

) : List<NewItem> {

    // The result has the array's size minus the number of skipped items.
    val list = ArrayList<NewItem>()
    // Only Skip is caught; any other exception from the converter propagates.
    for (item in array) try {

        list.add(itemConverter.get(item))
    }
    catch (ignored: Skip) {}

    return list
}
