package ic.struct.map.finite

import ic.struct.collection.ext.foreach.forEach

/**
 * Gives finite maps a toString that lists the entries: FiniteMap { a: 1, b: 2 }.
 */
abstract class BaseFiniteMap<Key, Value> : FiniteMap<Key, Value> {

	override fun toString() : String {
		val builder = StringBuilder("FiniteMap { ")
		var atLeastOne = false
		keys.forEach { key ->
			if (atLeastOne) builder.append(", ") else atLeastOne = true
			builder.append(key.toString() + ": " + this[key])
		}
		return builder.append(" }").toString()
	}

}
