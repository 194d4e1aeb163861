/*
 * Picks one argument at random, or reproducibly from the string's hash code.
 */
package ic.math.random

internal fun <Item> getRandom(vararg items: Item): Item =
	items[Random.Global.getNextInt32(items.size)]


internal fun <Item> getRandom(seed: String, vararg items: Item): Item =
	items[kotlin.random.Random(seed.hashCode()).nextInt(items.size)]
