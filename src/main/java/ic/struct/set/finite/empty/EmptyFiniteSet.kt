/*
 * The empty finite set as one shared object: nothing is contained, forEach never calls the action,
 * and count is zero.
 */
package ic.struct.set.finite.empty

import ic.ifaces.action.action1.Action1
import ic.ifaces.hascount.HasCount
import ic.struct.set.finite.BaseFiniteSet

object EmptyFiniteSet: BaseFiniteSet<Any?>(), HasCount {

	override fun contains(item: Any?) = false

	override fun forEach (action: Action1<in Any?>) = Unit

	override val count: Long get() = 0L

}
