/*
 * Wraps a given map in an anonymous MapValues view.
 */
package ic.struct.collection.mapvalues

import ic.struct.map.finite.FiniteMap

fun <Value : Any> MapValues (
	sourceMap: FiniteMap<*, Value>
) : MapValues<Value> {

	// Inside the object, sourceMap names the overriding property itself, so the parameter is
	// copied out first to keep the getter from reading itself.
	val source = sourceMap

	return object : MapValues<Value>() {
		override val sourceMap get() = source
	}

}
