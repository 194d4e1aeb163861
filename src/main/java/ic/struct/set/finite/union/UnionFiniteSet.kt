/*
 * A union of child finite sets: membership asks each child in turn, and iteration walks the
 * children in order, reporting each item once.
 */
package ic.struct.set.finite.union

import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection
import ic.struct.collection.ext.copy.copyToList
import ic.struct.set.finite.BaseFiniteSet
import ic.struct.set.finite.FiniteSet

abstract class UnionFiniteSet<Item>: BaseFiniteSet<Item>() {

	override fun forEach (action: Action1<in Item>) {
		// Snapshots children into an array so that each check against earlier children sees one
		// fixed order.
		val list = children.copyToList()
		val children = Array(list.length.toInt()) { list[it.toLong()] }

		children.forEachIndexed { index, collection ->
			collection.breakableForEach(
					Action1<Item> {
						// Skip items already visited through an earlier child
						for (i in 0 until index)
							// Example: children {1,2} and {2,3} yield 1, 2, then 3, and the second
							// 2 is skipped because child 0 holds it.
							if (children[i].contains(it)) return@Action1
						action.run(it)
					},
					DoNothing
			)
		}
	}

	override fun contains (item: Item): Boolean {
		var atLeastOne = false

		children.breakableForEach(
				Action1<FiniteSet<Item>> {
					if (it.contains(item)) {
						atLeastOne = true
						throw Break
					}
				},
				DoNothing
		)

		return atLeastOne
	}

	protected abstract val children: Collection<FiniteSet<Item>>

}
