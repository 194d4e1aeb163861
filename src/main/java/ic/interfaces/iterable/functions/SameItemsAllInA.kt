/*
 * Per-item action that reports, through the shared isFound ref, an item that has no same item
 * anywhere in iterable.
 */
package ic.interfaces.iterable.functions

import ic.base.throwables.Break
import ic.interfaces.iterable.Iterable
import ic.interfaces.iterable.ext.forEach

import kotlin.jvm.internal.Ref

class SameItemsAllInA<Item> internal constructor(
		private val isFound: Ref.BooleanRef,
		private val iterable: Iterable<Item>,
		private val areSame: (Item, Item) -> Boolean
) : (Item) -> Unit {
	
	override fun invoke(aItem: Item) {
		// A new ref is made on each call, so a match found for an earlier item cannot carry over
		// to this one.
		val areEqualForAnyBItem = Ref.BooleanRef().apply {
			iterable.forEach(SameItemsFindB(
					isFound = this,
					areSame = this@SameItemsAllInA.areSame,
					aItem = aItem
			))
		}
		if (!areEqualForAnyBItem.element) {
			isFound.element = true
			throw Break
		}
	}
}
