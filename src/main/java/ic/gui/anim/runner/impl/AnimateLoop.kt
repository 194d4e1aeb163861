/*
 * Produces a repeating sawtooth value from `from` toward `to` by wrapping an endless runner
 * animation. Each frame computes its phase from the time elapsed since the start. Break, stop and
 * cancel events pass straight through to the loop callback.
 */
package ic.gui.anim.runner.impl

import ic.design.task.Task
import ic.gui.anim.ForeverAnimationCallback
import ic.gui.anim.LoopAnimationCallback
import ic.gui.anim.runner.AnimationRunner
import ic.system.funs.getCurrentEpochTimeMs

fun animateLoop(
		animationRunner: AnimationRunner,
		toAnimate: Boolean,
		toCallAtOnce: Boolean,
		from: Float,
		to: Float,
		periodMs: Int,
		callback: LoopAnimationCallback
): Task? {

	// When animation is off, no task is created and the callback is never invoked.
	if (!toAnimate) return null

	val timeStartMs = getCurrentEpochTimeMs()

	return animationRunner.animateForever(toCallAtOnce, object : ForeverAnimationCallback {

		override fun onFrame() {
			val elapsedTimeMs = getCurrentEpochTimeMs() - timeStartMs
			// Position within the current period, from 0 up to (but not including) 1
			val phaseInPeriod = (elapsedTimeMs % periodMs).toFloat() / periodMs
			// For example, with from 0, to 10, periodMs 1000 and 2500 ms elapsed, the phase is 0.5
			// and the value is 5.
			val valueInPeriod = phaseInPeriod * (to - from) + from
			callback.onFrame(valueInPeriod)
		}

		override fun onBreak() = callback.onBreak()

		override fun onStop() = callback.onStop()

		override fun onCancel() = callback.onCancel()

	})

}
