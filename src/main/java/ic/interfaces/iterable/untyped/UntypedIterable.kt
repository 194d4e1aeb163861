/*
 * Untyped iterable contract, in which FromJavaIterable adapts a standard Kotlin Iterable by
 * running the action on each element in iteration order.
 */
package ic.interfaces.iterable.untyped

import ic.base.throwables.None
import ic.interfaces.action.Action1

interface UntypedIterable : SafeUntypedIterable<None> {
	
	
	class FromJavaIterable(
			private val javaIterable: Iterable<*>
	) : BaseUntypedIterable() {
		
		override fun implementForEach(action: Action1<Any?>) {
			for (item in javaIterable) action.run(item)
		}
	}
}
