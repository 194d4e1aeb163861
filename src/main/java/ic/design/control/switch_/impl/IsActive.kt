/*
 * Treats a child as active when castParentState accepts the parent state without throwing
 * ClassCastException.
 */
package ic.design.control.switch_.impl

import ic.design.control.switch_.Child

fun <ParentState, CastedParentState : ParentState> Child<*, ParentState, *, CastedParentState, *, *, *>.isActive(
	parentState: ParentState
) = try {
	castParentState(parentState); true
} catch (ignored: ClassCastException) {
	false
}
