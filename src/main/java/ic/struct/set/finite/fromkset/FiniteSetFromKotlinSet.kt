/*
 * Adapts a Kotlin Set to FiniteSet: subclasses supply kotlinSet, and iteration and membership read
 * it on every call.
 */
package ic.struct.set.finite.fromkset

import ic.ifaces.action.action1.Action1
import ic.struct.set.finite.BaseFiniteSet

abstract class FiniteSetFromKotlinSet<Item>: BaseFiniteSet<Item>() {

	override fun forEach (action: Action1<in Item>) {
		kotlinSet.forEach { action.run(it) }
	}

	override fun contains (item: Item) = kotlinSet.contains(item)

	abstract val kotlinSet: Set<Item>

}
