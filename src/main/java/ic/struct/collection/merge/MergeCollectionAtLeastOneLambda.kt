/*
 * Per-item callback that, on the first item equal to item under collection.areItemsEqual, sets the
 * shared isFound flag and throws Break to stop the walk.
 */
package ic.struct.collection.merge

import ic.base.throwables.Break
import kotlin.jvm.internal.Ref

class MergeCollectionAtLeastOneLambda<Item>(
	private val isFound: Ref.BooleanRef,
	private val collection: MergeCollection<Item>,
	private val item: Item
) : (Item) -> Unit {


	override fun invoke(p1: Item) {
		if (collection.areItemsEqual(p1, this.item)) {
			isFound.element = true
			throw Break
		}
	}


}
