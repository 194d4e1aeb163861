/*
 * A task for one animation in the shared running set. Creating it registers it and starts the
 * global frame loop if that loop is idle. Frames run until the callback throws Break. Stop is
 * reported before either break or cancel.
 */
package ic.gui.anim.runner.impl

import ic.base.escape.breakable.Break
import ic.base.throwables.NotExistsException
import ic.design.task.Task
import ic.gui.anim.ForeverAnimationCallback

class AnimationTask(private val callback: ForeverAnimationCallback) : Task {

	init {

		runningAnimations.add(this)

		if (!isAnimationRunning) {

			isAnimationRunning = true

			scheduleGlobalFrame()

		}

	}

	fun performOnFrame() {

		try { callback.onFrame() }

		catch (b: Break) {

			runningAnimations.remove(this)

			callback.onStop()
			callback.onBreak()

			return

		}

	}

	override fun cancel() {

		// Cancelling a task that is no longer in the set returns without any callbacks.
		try { runningAnimations.removeOrThrowNotExists(this) }

		catch (ignored: NotExistsException) { return }

		callback.onStop()
		callback.onCancel()

	}

}
