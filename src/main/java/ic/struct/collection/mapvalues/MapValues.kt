/*
 * Presents a finite map's values as a collection by walking the map's keys and looking up each
 * one; subclasses only supply the map.
 */
package ic.struct.collection.mapvalues

import ic.ifaces.action.action1.Action1
import ic.struct.collection.BaseCollection
import ic.struct.map.finite.FiniteMap

abstract class MapValues <Value : Any> :
	BaseCollection<Value>()
{
	protected abstract val sourceMap : FiniteMap<*, Value>

	override fun forEach (action: Action1<in Value>) {

		// The star-projected key type accepts no arguments, so the map is cast to take any key for
		// the lookups below.
		@Suppress("UNCHECKED_CAST")
		val sourceMap = this.sourceMap as FiniteMap<Any?, Value>

		sourceMap.keys.forEach(
			object : Action1<Any?> {
				// The non-null assertion relies on every listed key having a value.
				override fun run (arg: Any?) = action.run(sourceMap[arg]!!)
			}
		)

	}
}
