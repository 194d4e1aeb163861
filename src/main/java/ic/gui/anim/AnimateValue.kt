/*
 * Runs one-shot animations of a float from from to to over durationMs through an animation runner.
 * The interpolator shapes the animation and is SmoothInterpolator by default. One overload
 * forwards a ready ValueAnimationCallback. The other builds the callback from lambdas and adds an
 * onComplete handler, which the loop variant lacks.
 */
package ic.gui.anim

import ic.design.task.Task
import ic.gui.anim.interpolator.AnimationInterpolator
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.AnimationRunner
import ic.gui.anim.runner.globalAnimationRunner

fun animateValue(

	animationRunner: AnimationRunner = globalAnimationRunner,
	toAnimate: Boolean = true,
	toCallAtOnce: Boolean = true,

	from: Float = 0f,
	to: Float = 1f,
	durationMs: Long = 384,
	interpolator: AnimationInterpolator = SmoothInterpolator,

	callback: ValueAnimationCallback

): Task? {

	return animationRunner.animateValue(
		toAnimate, toCallAtOnce, from, to, durationMs, interpolator,
		callback
	)

}

fun animateValue(

	animationRunner: AnimationRunner = globalAnimationRunner,
	toAnimate: Boolean = true,
	toCallAtOnce: Boolean = true,

	from: Float = 0f,
	to: Float = 1f,
	durationMs: Long = 384,
	interpolator: AnimationInterpolator = SmoothInterpolator,

	onStop: () -> Unit = {},
	onBreak: () -> Unit = {},
	onCancel: () -> Unit = {},
	onComplete: () -> Unit = {},
	onFrame: (value: Float) -> Unit

): Task? {

	// The arguments are positional, so their order must match the runner's animateValue signature;
	// the inline labels only mark each slot.
	return animationRunner.animateValue(

		/* toAnimate = */ toAnimate,
		/* toCallAtOnce = */ toCallAtOnce,

		/* from = */ from,
		/* to = */ to,
		/* durationMs = */ durationMs,
		/* interpolator = */ interpolator,

		/* callback = */ ValueAnimationCallback(onStop, onBreak, onCancel, onComplete, onFrame)

	)

}
