/*
 * Wraps four lambdas into a ForeverAnimationCallback and hands it to an animation runner, the
 * global runner by default. It returns the runner's Task, which may be null.
 */
package ic.gui.anim

import ic.design.task.Task
import ic.gui.anim.runner.AnimationRunner
import ic.gui.anim.runner.globalAnimationRunner

fun animateForever (

	animationRunner: AnimationRunner = globalAnimationRunner,
	toCallAtOnce: Boolean,

	onStop: () -> Unit,
	onBreak: () -> Unit,
	onCancel: () -> Unit,
	onFrame: () -> Unit

): Task? {

	return animationRunner.animateForever(
		toCallAtOnce,
		ForeverAnimationCallback(onStop, onBreak, onCancel, onFrame)
	)

}
