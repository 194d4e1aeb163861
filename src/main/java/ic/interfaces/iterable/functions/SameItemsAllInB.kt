/*
 * Mirror of SameItemsAllInA with the sides swapped: it sets the shared isFound ref when a given
 * item has no same item in iterable, searching with SameItemsFindA.
 */
package ic.interfaces.iterable.functions

import ic.base.throwables.Break
import ic.interfaces.iterable.Iterable
import ic.interfaces.iterable.ext.forEach

import kotlin.jvm.internal.Ref

class SameItemsAllInB<Item> internal constructor(
		private val isFound: Ref.BooleanRef,
		private val iterable: Iterable<Item>,
		private val areSame: (Item, Item) -> Boolean
) : (Item) -> Unit {
	
	override fun invoke(bItem: Item) {
		val areEqualForAnyAItem = Ref.BooleanRef().apply {
			iterable.forEach(SameItemsFindA(
					isFound = this,
					areSame = this@SameItemsAllInB.areSame,
					bItem = bItem
			))
		}
		// False means areSame never held, and this is also the case when iterable is empty.
		if (!areEqualForAnyAItem.element) {
			isFound.element = true
			throw Break
		}
	}
}
