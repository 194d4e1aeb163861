/*
 * Wraps the plain lambda in an Action1 and forwards it, with onBreak defaulting to DoNothing, to
 * the Action1-based breakableForEach.
 */
package ic.struct.collection.ext.foreach

import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection

@Deprecated("To remove")
fun <Item> Collection<Item>.breakableForEach(
	onBreak: () -> Unit = DoNothing,
	action: (Item) -> Unit
) = breakableForEach(Action1(action), onBreak)
