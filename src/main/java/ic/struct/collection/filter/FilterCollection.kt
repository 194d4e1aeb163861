/*
 * Lazy view that hands action only those items of sourceCollection for which filter returns true.
 * Subclasses supply both, and every forEach reads the source again.
 */
package ic.struct.collection.filter

import ic.base.throwables.Break
import ic.ifaces.action.action1.Action1
import ic.struct.collection.BaseCollection
import ic.struct.collection.Collection

abstract class FilterCollection<Item>() : BaseCollection<Item>() {


	@Throws(Break::class)
	override fun forEach(action: Action1<in Item>) {
		sourceCollection.forEach { if (filter(it)) action.run(it) }
	}


	protected abstract fun filter(item: Item): Boolean

	protected abstract val sourceCollection: Collection<Item>


}
