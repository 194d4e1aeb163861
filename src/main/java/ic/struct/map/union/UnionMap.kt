/*
 * Presents several maps as one read-only view: a lookup asks each source map in turn and keeps the
 * first non-null value, and the key set is the union of all source maps' key sets, so subclasses
 * supply only sourceMaps.
 */
package ic.struct.map.union

import ic.base.throwables.Break
import ic.interfaces.iterable.ext.forEach
import ic.struct.collection.Collection
import ic.struct.collection.convert.ConvertCollection
import ic.struct.map.BaseMap
import ic.struct.map.Map
import ic.struct.set.Set
import ic.struct.set.union.UnionSet

abstract class UnionMap<Key, Value>: BaseMap<Key, Value>() {


	override fun get (key: Key): Value? {
		var value: Value? = null
		// Example: if the first map has nothing for k and the second maps k to 5, the result is 5;
		// when every map gives null, null is returned.
		sourceMaps.forEach { sourceMap ->
			value = sourceMap[key]
			if (value != null) throw Break
		}
		return value
	}


	override val keys: UnionSet<Key> = object: UnionSet<Key>() {

		override val sourceSets = object: ConvertCollection<Set<Key>, Map<Key, out Value>>() {

			// A getter, so sourceMaps is read on each access and not while keys is built in the
			// constructor, before a subclass has set it.
			override val sourceCollection get() = sourceMaps

			override fun convertItem (sourceItem: Map<Key, out Value>) = sourceItem.keys

		}

	}


	abstract protected val sourceMaps: Collection<Map<Key, out Value>>


}
