/*
 * Declares Iterable as a SafeIterable that throws None, and adapts a Kotlin iterable to it by
 * looping in implementForEach.
 */
package ic.interfaces.iterable

import ic.base.throwables.None
import ic.interfaces.action.Action1

interface Iterable<Item> : SafeIterable<Item, None> {

	override fun forEach (action: Action1<Item>)

	class FromJavaIterable<Item> (private val javaIterable: kotlin.collections.Iterable<Item>) :
		ic.interfaces.iterable.BaseIterable<Item>() {
		override fun implementForEach(action: Action1<Item>) {
			for (i in javaIterable) action.run(i)
		}
	}

}
