/*
 * Returns the first item that iteration visits by breaking out right after it, and throws
 * EmptyException when nothing is visited.
 */
package ic.struct.collection.ext.reduce

import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.base.throwables.EmptyException
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection

@Throws(EmptyException::class)
fun <Item> Collection<Item>.getAnyOrThrowEmpty(): Item {
	var result: Item? = null
	// Kept apart from result because Item may itself be null.
	var isFound = false
	
	// Stops iterating right after the first item
	breakableForEach(
		Action1 {
			isFound = true
			result = it
			throw Break
		},
		DoNothing
	)
	
	if (isFound) return result as Item
	throw EmptyException
}

fun <Item> Collection<Item>.getAny(): Item = try {
	getAnyOrThrowEmpty()
} catch (e: EmptyException) {
	// Emptiness becomes a plain RuntimeException with no message.
	throw RuntimeException()
}
