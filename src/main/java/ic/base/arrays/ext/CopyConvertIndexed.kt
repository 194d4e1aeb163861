package ic.base.arrays.ext

import ic.base.throwables.Break
import ic.base.throwables.Skip

/**
 * Sequentially: [convert][convertItem] every [Array] item with [convertItem] and add the
 * result to new [Array].
 * Method also provides the items' indexes to function.
 *
 * [convertItem] must return a value to add it if operation succeeded or throw a [Skip] otherwise.
 * In case of [Skip] an item will not be added
 *
 * Operation can be [broken][Break] from [convertItem]
 */
inline fun <SourceItem, reified Item> Array<SourceItem>.copyConvertIndexed (

    convertItem: (index: Int, SourceItem) -> Item

) = ArrayList<Item>().apply {

    // An index loop hands convertItem each item's position in the source, not in the result.
    val length = this@copyConvertIndexed.size
    // Skip drops only the current item, while Break stops the loop and keeps what was already
    // added.
    for (index in 0 until length) try {

        add(
            convertItem(index, this@copyConvertIndexed[index])
        )
    }
    catch (skip: Skip) {}
    catch (b: Break) { break }

}.toTypedArray()
