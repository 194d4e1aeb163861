package ic.android.ui.anim.impl

import ic.gui.anim.runner.impl.isAnimationRunning
import ic.gui.anim.runner.impl.runningAnimations
import ic.anim.ForeverAnimationCallback
import ic.base.throwables.Break
import ic.base.throwables.NotExists
import ic.design.task.Task

internal class AnimationTask(
	private val callback: ForeverAnimationCallback
): Task {

	init {
		runningAnimations.add(this)
		if (!isAnimationRunning) {
			isAnimationRunning = true
			AnimationFrameAction.schedule()
		}
	}

	internal fun performOnFrame() {
		try {
			callback.onFrame()
		} catch (b: Break) {
			runningAnimations.remove(this)
			callback.onStop()
			callback.onBreak()
		}
	}

	override fun cancel() {
		try {
			// A task already removed, by Break or an earlier cancel, returns here without calling
			// onStop or onCancel again.
			runningAnimations.removeOrThrowNotExists(this)
		} catch (e: NotExists) {
			return
		}
		callback.onStop()
		callback.onCancel()
	}

}
