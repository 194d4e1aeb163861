/*
 * Action that sets isFound and throws Break on the first iterated item for which areSame holds
 * against the fixed bItem.
 */
package ic.interfaces.iterable.functions

import ic.base.throwables.Break

import kotlin.jvm.internal.Ref

class SameItemsFindA<Item> internal constructor(
		private val isFound: Ref.BooleanRef,
		private val areSame: (Item, Item) -> Boolean,
		private val bItem: Item
) : (Item) -> Unit {
	
	override fun invoke(aItem: Item) {
		// The iterated item goes first, which keeps areSame's argument order as a, then b.
		if (this.areSame(aItem, this.bItem)) {
			this.isFound.element = true
			throw Break
		}
	}
}
