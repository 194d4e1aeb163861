/*
 * Turns each list item into a no-argument task that calls action, then hands all the tasks to
 * runInParallel.
 */
package ic.interfaces.iterable.untyped

import ic.parallel.funs.runInParallel
import ic.struct.list.untyped.UntypedList

fun <Item : Any?> UntypedList.forEachAsync(
		action: (item: Item) -> Unit
) = runInParallel(
		copyConvert { item: Item ->
			{ action(item) }
		}
)
