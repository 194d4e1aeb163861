/*
 * Collects the list's items into a new DefaultEditableSet and returns it as a FiniteSet;
 * addIfNotExists keeps repeated items from being added twice.
 */
package ic.struct.list.ext.copy

import ic.struct.list.List
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

fun <Item> List<Item>.copyToFiniteSet(): FiniteSet<Item> {
    return DefaultEditableSet<Item>().apply {
        for (index in 0L until this@copyToFiniteSet.length) {
            addIfNotExists(this@copyToFiniteSet[index])
        }
    }
}
