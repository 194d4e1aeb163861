/*
 * Provides two factories that build a NewtonianValueAnimator with fixed tuning and the caller's
 * applyState receiver lambda. The swipe and scroll variants differ only in their first argument, 1
 * versus 4.
 */
package ic.gui.anim.dynamic

import ic.gui.anim.dynamic.newtonian.NewtonianValueAnimator

@Suppress("FunctionName")
fun DynamicValueAnimatorForSwipeDp (
	applyState: DynamicValueAnimator.(position: Float, velocityInvS: Float) -> Unit
) : DynamicValueAnimator {
	return NewtonianValueAnimator (
		1f,
		16f,
		1_024f * 16f,
		4f,
		1f / 8f,
		4f,
		256f * 16f,
		applyState
	)
}

@Suppress("FunctionName")
fun DynamicValueAnimatorForScrollDp (
	applyState: DynamicValueAnimator.(position: Float, velocityInvS: Float) -> Unit
) : DynamicValueAnimator {
	return NewtonianValueAnimator (
		4f,
		16f,
		1_024f * 16f,
		4f,
		1f / 8f,
		4f,
		256f * 16f,
		applyState
	)
}
