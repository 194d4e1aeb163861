/*
 * Calls doInBetween only between consecutive items, so three items run item, gap, item, gap, item.
 */
package ic.struct.collection.ext.foreach

import ic.base.kfunctions.DoNothing
import ic.struct.collection.Collection

@Deprecated("To remove")
fun <Item> Collection<Item>.breakableForEach(
	onBreak: () -> Unit = DoNothing,
	doInBetween: () -> Unit,
	action: (Item) -> Unit
) {
	// Stays false until the first item, so doInBetween is skipped before it.
	var atLeastOne = false
	
	breakableForEach(
		onBreak = onBreak,
		action = {
			if (atLeastOne) doInBetween()
			else atLeastOne = true
			
			action(it)
		}
	)
}
