/*
 * Animates a value from `from` to `to` over durationMs through an interpolator, built on the
 * endless runner. Each frame maps the elapsed fraction of the duration to a phase. Once the
 * duration is reached, the final value is sent and the animation ends with Break, which is
 * reported as completion.
 */
package ic.gui.anim.runner.impl

import ic.base.escape.breakable.Break
import ic.design.task.Task
import ic.gui.anim.ForeverAnimationCallback
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.AnimationInterpolator
import ic.gui.anim.runner.AnimationRunner
import ic.system.funs.getCurrentEpochTimeMs

fun animateValue(
		animationRunner: AnimationRunner,
		toAnimate: Boolean = true,
		toCallAtOnce: Boolean = true,
		from: Float = 0f,
		to: Float = 1f,
		durationMs: Long = 256L,
		interpolator: AnimationInterpolator,
		callback: ValueAnimationCallback
): Task? {

	if (toCallAtOnce) when {

		// A skipped or zero-length animation delivers the end value and finishes synchronously,
		// without creating a task.
		!toAnimate || durationMs == 0L -> {

			callback.onFrame(to)
			callback.onStop()
			callback.onComplete()

			return null

		}

		else -> callback.onFrame(from)

	}

	val timeStartMs = getCurrentEpochTimeMs()
	var isCompleted = false

	// The first frame was already sent above when requested, so the runner must not call onFrame
	// again at once.
	return animationRunner.animateForever(toCallAtOnce = false, object : ForeverAnimationCallback {

		override fun onFrame() {

			val elapsedTimeMs = getCurrentEpochTimeMs() - timeStartMs

			if (!toAnimate || elapsedTimeMs >= durationMs) {

				callback.onFrame(to)
				// Set before throwing so that onBreak can tell this finish apart from a Break
				// thrown by the callback itself.
				isCompleted = true
				// Ends the animation; onBreak then reports completion
				throw Break

			}

			val phase = interpolator.getPhase(
				(elapsedTimeMs.toFloat() / durationMs)
			)

			// For example, from 0 to 100 with phase 0.25 gives 25.
			val value = from + (to - from) * phase

			callback.onFrame(value)

		}

		override fun onBreak() = when {

			isCompleted -> callback.onComplete()

			else -> callback.onBreak()

		}


		override fun onStop() = callback.onStop()

		override fun onCancel() = callback.onCancel()

	})

}
