package ic.struct.collection.empty

import ic.ifaces.action.action1.Action1
import ic.ifaces.hascount.HasCount
import ic.struct.collection.BaseCollection

/**
 * The collection with no items; one shared instance serves every item type.
 */
object EmptyCollection : BaseCollection<Nothing>(), HasCount {

	override fun forEach (action: Action1<in Nothing>) {}

	override val count : Long get() = 0L

}
