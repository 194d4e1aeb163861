/*
 * Runs an action on every item by passing runInParallel one wrapped closure per item.
 */
package ic.interfaces.iterable

import ic.interfaces.iterable.ext.copyConvert
import ic.parallel.funs.runInParallel

fun <Item> Iterable<Item>.forEachAsync (action: (Item) -> Unit) {
	runInParallel(this.copyConvert { item -> { action(item) } })
}
