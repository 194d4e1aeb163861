/*
 * Packs the lambdas into a ValueAnimationCallback and forwards it, with the other arguments, to
 * the runner.
 */
package ic.gui.anim.runner.ext

import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.AnimationInterpolator
import ic.gui.anim.runner.AnimationRunner

/**
 * By default the value runs from 0 to 1 over 256 ms; the lambdas are noinline so they can be
 * passed as values to the callback constructor.
 */
inline fun AnimationRunner.animateValue (

	toAnimate  : Boolean = true,
	toCallAtOnce: Boolean = true,

	from       : Float = 0.0.toFloat(),
	to         : Float = 1.0.toFloat(),

	durationMs	 : Long = 256,
	interpolator : AnimationInterpolator,

	noinline onStop	     : () -> Unit,
	noinline onBreak	 : () -> Unit = {},
	noinline onCancel	 : () -> Unit = {},
	noinline onComplete  : () -> Unit = {},

	noinline onFrame     : (Float) -> Unit

) = animateValue(
	toAnimate, toCallAtOnce,
	from, to, durationMs,
	interpolator,
	ValueAnimationCallback(
		onStop, onBreak, onCancel, onComplete, onFrame
	)
)
