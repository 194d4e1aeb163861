package ic.base.arrays.ext

import ic.base.throwables.Break
import ic.base.throwables.Skip
import ic.struct.list.List
import ic.struct.list.editable.array.ArrayEditableList

/**
 * Synchronized iterating through every element of [this]
 * and adding its conversion with [convertItem] to a new [List].
 * [Skip] leaves an element out, [Break] stops the operation
 */
inline fun <SourceItem, NewItem> Array<SourceItem>.toList(
    convertItem: (index: Int, item: SourceItem) -> NewItem

) : List<NewItem> = ArrayEditableList<NewItem>().also {

    // The source array's monitor is held while every convertItem call runs.
    synchronized(this) {

        try {
            // The inner catch drops just the current item on Skip; the outer one turns Break into
            // an early end that keeps earlier items.
            for (index in indices) try {

                val item = get(index)
                it.add(
                    convertItem(index, item)
                )
            }
            catch (skip: Skip) {}
        }
        catch (b: Break) {}
    }

}
