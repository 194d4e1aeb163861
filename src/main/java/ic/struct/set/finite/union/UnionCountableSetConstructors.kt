/*
 * Two ways to build a UnionFiniteSet: one calls getChildren on every access, so the children may
 * differ between calls, and the other keeps one fixed collection.
 */
package ic.struct.set.finite.union

import ic.struct.collection.Collection
import ic.struct.set.finite.FiniteSet

fun <Item> UnionFiniteSet (getChildren: () -> Collection<FiniteSet<Item>>) = object : UnionFiniteSet<Item>() {
	override val children: Collection<FiniteSet<Item>> get() = getChildren()
}

fun <Item> UnionFiniteSet (children: Collection<FiniteSet<Item>>): UnionFiniteSet<Item> {
	// Inside the object the property name would shadow the parameter
	val childrenCollection = children
	return object : UnionFiniteSet<Item>() {
		override val children: Collection<FiniteSet<Item>> get() = childrenCollection
	}
}
