/*
 * Bundles the lambdas into a ForeverAnimationCallback for the runner's animateForever overload.
 */
package ic.gui.anim.runner.ext

import ic.gui.anim.ForeverAnimationCallback
import ic.gui.anim.runner.AnimationRunner

/**
 * onFrame is last, so callers may pass it as a trailing lambda.
 */
inline fun AnimationRunner.animateForever (

	toCallAtOnce: Boolean,
	noinline onStop	   : () -> Unit = {},
	noinline onBreak   : () -> Unit = {},
	noinline onCancel  : () -> Unit = {},
	noinline onFrame   : () -> Unit

) = animateForever(
	toCallAtOnce,
	ForeverAnimationCallback(onStop, onBreak, onCancel, onFrame)
)
