/*
 * Wraps a given Kotlin Map as a FiniteMap backed by that map.
 */
package ic.struct.map.finite.fromkmap

fun <Key, Value> FiniteMapFromKotlinMap(kotlinMap: Map<Key, Value>) =
		object : FiniteMapFromKotlinMap<Key, Value>() {
			override fun getKotlinMap() = kotlinMap
		}
