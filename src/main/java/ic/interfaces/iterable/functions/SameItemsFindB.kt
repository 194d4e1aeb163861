/*
 * Counterpart of SameItemsFindA that fixes aItem and tests each iterated item as the b side, so
 * areSame still gets a first.
 */
package ic.interfaces.iterable.functions

import ic.base.throwables.Break

import kotlin.jvm.internal.Ref

class SameItemsFindB<Item> internal constructor(
		private val isFound: Ref.BooleanRef,
		private val areSame: (Item, Item) -> Boolean,
		private val aItem: Item
) : (Item) -> Unit {
	
	override fun invoke(bItem: Item) {
		if (this.areSame(this.aItem, bItem)) {
			this.isFound.element = true
			throw Break
		}
	}
}
