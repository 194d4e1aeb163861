/*
 * Returns true when a search finds an item matching the predicate, and false when the search
 * throws NotExists.
 */
package ic.util.json

import ic.base.throwables.NotExists
import ic.interfaces.iterable.untyped.ext.findOrThrowNotExists

fun <Item> JsonArray.atLeastOne (predicate: (Item) -> Boolean): Boolean {

	try {

		findOrThrowNotExists(predicate)

		return true

	} catch (e: NotExists) {

		return false

	}

}
