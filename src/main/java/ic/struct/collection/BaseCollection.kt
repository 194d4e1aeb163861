/*
 * Formats items as "[ a, b ]" and implements breakable iteration by catching a Break thrown from
 * forEach.
 */
package ic.struct.collection

import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.text.TextBuffer

abstract class BaseCollection<Item> : Collection<Item> {
	
	override fun toString() : String {
		val buffer = TextBuffer()
		buffer.write("[ ")
		// Writes a separator before every item except the first, so an empty collection prints "[
		// ]".
		var atLeastOne = false
		breakableForEach(
			object : Action1<Item> {
				override fun run(arg: Item) {
					if (atLeastOne) buffer.write(", ")
					else atLeastOne = true
					buffer.write(arg.toString())
				}
			},
			DoNothing
		)
		buffer.write(" ]")
		return buffer.toString()
	}
	
	override fun breakableForEach(action: Action1<in Item>, onBreak: () -> Unit) {
		// A Break thrown by the action ends iteration and runs onBreak instead of propagating.
		try { forEach(action) } catch (b: Break) { onBreak() }
	}
	
}
