/*
 * Union operators that build a new DefaultEditableSet, adding the receiver's items first and then
 * the other collection's items or the single item, with addIfNotExists keeping each item once.
 */
package ic.struct.set.finite.ext

import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

operator fun <Item> FiniteSet<Item>.plus (other: Collection<Item>?): FiniteSet<Item> {
	// A null collection returns the receiver itself rather than a new set.
	other?: run { return this }

	val unionEditableSet = DefaultEditableSet<Item>()

	breakableForEach(Action1<Item> { unionEditableSet.addIfNotExists(it) }, DoNothing)

	other.breakableForEach(Action1<Item> { unionEditableSet.addIfNotExists(it) }, DoNothing)

	return unionEditableSet
}

operator fun <Item> FiniteSet<Item>.plus (item: Item): FiniteSet<Item> {
	val unionEditableSet = DefaultEditableSet<Item>()

	breakableForEach(Action1<Item> { unionEditableSet.addIfNotExists(it) }, DoNothing)

	unionEditableSet.addIfNotExists(item)

	return unionEditableSet
}
