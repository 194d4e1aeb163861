/*
 * Starts looping animations that run between from and to over periodMs through an animation
 * runner, and returns its possibly null Task. One overload passes a ready LoopAnimationCallback
 * straight through.
 */
package ic.gui.anim

import ic.design.task.Task
import ic.gui.anim.runner.AnimationRunner
import ic.gui.anim.runner.globalAnimationRunner

fun animateLoop (

	animationRunner: AnimationRunner = globalAnimationRunner,
	toAnimate: Boolean = true,
	toCallAtOnce: Boolean = true,

	from: Float = 0f,
	to: Float = 1f,
	periodMs: Int = 1024,

	callback: LoopAnimationCallback

): Task? {

	return animationRunner.animateLoop(toAnimate, toCallAtOnce, from, to, periodMs, callback)

}

/**
 * Builds the callback from lambdas instead. Only onFrame is required, and it receives the current
 * loop value; the stop, break and cancel handlers default to no-ops.
 */
fun animateLoop (

	animationRunner: AnimationRunner = globalAnimationRunner,
	toAnimate: Boolean = true,
	toCallAtOnce: Boolean = true,

	from: Float = 0f,
	to: Float = 1f,
	periodMs: Int = 1024,

	onStop: () -> Unit = {},
	onBreak: () -> Unit = {},
	onCancel: () -> Unit = {},
	onFrame: (value: Float) -> Unit

): Task? {

	// The arguments are positional, so their order must match the runner's animateLoop signature.
	return animationRunner.animateLoop(
		/* toAnimate = */ toAnimate,
		/* toCallAtOnce = */ toCallAtOnce,
		/* from = */ from,
		/* to = */ to,
		/* periodMs = */ periodMs,
		/* callback = */ LoopAnimationCallback(onStop, onBreak, onCancel, onFrame)
	)

}
