/*
 * Splits the receiver's items into runs of consecutive items and starts a new group whenever the
 * predicate rejects an item paired with the item just before it. Empty input gives an empty list
 * of groups.
 */
package ic.interfaces.iterable.ext

import ic.interfaces.iterable.Iterable
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList

fun <Item> Iterable<Item>.copySplit(isInSameGroup: (Item, Item) -> Boolean):
List<List<Item>>
{

    val groups = ArrayEditableList<List<Item>>()

    var isFirstItem = true
    lateinit var currentGroup: EditableList<Item>

    var atLeastOneItem = false

    var previousItemOrNull: Item? = null
    forEach { item ->
        if (isFirstItem) {
            currentGroup = ArrayEditableList()
            atLeastOneItem = true
        } else if (!isInSameGroup(previousItemOrNull as Item, item)) {
            groups.add(currentGroup)
            currentGroup = ArrayEditableList()
        }
        currentGroup.add(item)
        isFirstItem = false
        previousItemOrNull = item
    }
    if (atLeastOneItem) {
        groups.add(currentGroup)
    }
    return groups
}
