/*
 * Splits the list into runs of neighbouring items, starting a new group whenever areInSameGroup
 * returns false for an item and its predecessor. Items are visited through breakableForEach, and
 * the local variables carry state between calls of the callback.
 */
package ic.struct.list.ext.copy

import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

@Suppress("UNCHECKED_CAST")
fun <Item> List<Item>.copySplit(areInSameGroup: (item1: Item, item2: Item) -> Boolean): List<List<Item>> {

    val groups: EditableList<List<Item>> = DefaultEditableList()

    // Only assigned on the first item, so it is read after the loop only when atLeastOneItem is
    // set.
    lateinit var currentGroup: EditableList<Item>
    var atLeastOneItem = false
    var isFirstItem = true
    var previousItemOrNull: Item? = null

    breakableForEach(
        object : Action1<Item> {
            override fun run(item: Item) {

                if ( isFirstItem ) {
                    currentGroup = DefaultEditableList()
                    atLeastOneItem = true
                } else {
                    // The predecessor is set on every earlier call, so the cast always sees a real
                    // item here.
                    if ( areInSameGroup(previousItemOrNull as Item, item) == false ) {
                        // The finished run is stored before a new one starts: [1, 1, 2, 1]
                        // compared with == gives [[1, 1], [2], [1]].
                        groups.add(currentGroup)
                        currentGroup = DefaultEditableList()
                    }
                }

                currentGroup.add(item)

                isFirstItem = false
                previousItemOrNull = item
            }
        },
        DoNothing
    )

    // An empty list yields no groups, and this adds the last, still-open group.
    if ( atLeastOneItem ) groups.add(currentGroup)

    return groups

}
