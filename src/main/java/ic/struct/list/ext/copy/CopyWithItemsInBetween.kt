/*
 * Copies the list and puts a freshly created item from initItemInBetween between each pair of
 * neighbours.
 */
package ic.struct.list.ext.copy

import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList

inline fun
<
  Item,
  reified OldItem : Item,
  reified NewItem : Item
>
  List<OldItem>.copy
(
  initItemInBetween: () -> NewItem,
) :
  List<Item>
{

    return DefaultEditableList<Item>().apply {
        for (index in 0L until this@copy.length) {
            val oldItem = this@copy[index]
            // Separators go only between items: [a, b, c] becomes [a, s, b, s, c], and an empty or
            // one-item list gets none.
            if (index > 0) { add( initItemInBetween() ) }
            add(oldItem)
        }
    }

}
