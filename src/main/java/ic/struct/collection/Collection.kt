/*
 * A collection you can iterate fully or breakably, where the onBreak callback defaults to doing
 * nothing.
 */
package ic.struct.collection

import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1

interface Collection<out Item> {
	
	
	fun breakableForEach(
			
			action		: Action1<in Item>,
			onBreak		: () -> Unit = DoNothing
			
	)
	
	
	fun forEach(action: Action1<in Item>)
	
	
}
