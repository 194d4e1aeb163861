/*
 * Packs the lambdas into a LoopAnimationCallback and forwards it, with the range and period, to
 * the runner.
 */
package ic.gui.anim.runner.ext

import ic.gui.anim.LoopAnimationCallback
import ic.gui.anim.runner.AnimationRunner

/**
 * Callers must supply onStop here, unlike in animateForever.
 */
inline fun AnimationRunner.animateLoop (

	toAnimate: Boolean,
	toCallAtOnce: Boolean,

	from     : Float,
	to       : Float,
	periodMs : Int,

	noinline onStop	   : () -> Unit,
	noinline onBreak   : () -> Unit = {},
	noinline onCancel  : () -> Unit = {},

	noinline onFrame   : (Float) -> Unit

) = animateLoop(toAnimate, toCallAtOnce, from, to, periodMs,
	LoopAnimationCallback(onStop, onBreak, onCancel, onFrame)
)
