/*
 * Runs one global frame. If no animations remain, it clears the running flag and stops
 * rescheduling. Otherwise it advances each animation and posts the next frame.
 */
package ic.gui.anim.runner.impl

import ic.ifaces.hascount.HasCount
import ic.struct.collection.ext.copy.copyToList
import ic.struct.set.editable.EditableSet

fun processGlobalFrame() {

	@Suppress("RemoveExplicitTypeArguments")
	val animationsCount = when (runningAnimations) {
		is HasCount -> runningAnimations.count
		else -> runningAnimations.run<EditableSet<AnimationTask>, Long> {

			var count = 0L

			forEach { count++ }

			count

		}
	}

	if (animationsCount == 0L) {

		isAnimationRunning = false

		return

	}

	// Iterating over a copy lets performOnFrame remove tasks from the set during the loop.
	runningAnimations.copyToList().forEach {

		it.also { animation ->

			// Skip animations removed while earlier ones were processed
			if (animation in runningAnimations) animation.performOnFrame()

		}

	}

	scheduleGlobalFrame()

}
