/*
 * Treats an item as a member of the union when any of the source sets, which a subclass supplies,
 * contains it.
 */
package ic.struct.set.union

import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection
import ic.struct.set.Set

abstract class UnionSet<Item>: Set<Item>
{

	override fun contains(item: Item): Boolean {
		var atLeastOne = false
		sourceSets.breakableForEach (
			object: Action1<Set<Item>> {
				override fun run(arg: Set<Item>) {
					if (arg.contains(item)) {
						atLeastOne = true
						// Break ends the scan at the first set that holds the item.
						throw Break
					}
				}
			},
			DoNothing
		)
		// Stays false when sourceSets is empty.
		return atLeastOne
	}
	
	
	protected abstract val sourceSets: Collection<Set<Item>>
	
	
	
}
