/*
 * Wraps each item in a task that calls action, then passes all the tasks to runInParallel.
 */
package ic.interfaces.iterable.ext

import ic.interfaces.iterable.Iterable
import ic.parallel.funs.runInParallel

inline fun <Item> Iterable<Item>.forEachInParallel (
	noinline action: (Item) -> Unit
) {
	this
		.copyConvert { item ->
			{ item.let(action) }
		}
		.runInParallel()
}
