/*
 * Builds lists whose length and items come from caller lambdas, which are evaluated anew on every
 * access and never cached.
 */
package ic.struct.list

import ic.base.throwables.IndexOutOfBoundsException
import 𝕟
import ℕ

inline fun <Item : Any> List.Companion.Lazy(
		crossinline getLength : () -> 𝕟,
		crossinline getItem : (𝕟) -> Item
) : List<Item> = object : BaseList<Item>() {

	// This is re-evaluated on each read, so the list follows whatever getLength currently returns.
	override val length get() = getLength()

	// The list is declared mutable, so isImmutable is false whatever the items are.
	override val isListImmutable get() = false

	override fun implementGet(index: 𝕟) = getItem(index)

}

inline fun <Item : Any> List.Companion.Lazy(
		crossinline getFirstItem: () -> Item,
		crossinline getSecondItem: () -> Item,
		crossinline getThirdItem: () -> Item,
		crossinline getFourthItem: () -> Item
) : List<Item> = object : BaseList<Item>() {

	override val length = 4.ℕ

	override val isListImmutable get() = false

	// getOrThrowIndexOutOfBounds rejects indexes outside 0 to 3 before this runs, so the else
	// branch is reached only by direct calls.
	override fun implementGet(index: 𝕟) = when (index) {
		0.ℕ -> getFirstItem()
		1.ℕ -> getSecondItem()
		2.ℕ -> getThirdItem()
		3.ℕ -> getFourthItem()
		else -> throw IndexOutOfBoundsException.Runtime(4, index)
	}

}
