package ic.anim.runner

import ic.anim.ForeverAnimationCallback
import ic.anim.LoopAnimationCallback

/**
 * The forever callback behind AnimationRunner.animateLoop: each frame gets the value of a sawtooth
 * that goes from [from] to [to] and starts again every [periodMs], counted from [startTime] (epoch
 * ms). Stop, break and cancel go to the given handlers.
 */
class AnimateLoopForeverCallback (
	private val onStop: () -> Unit,
	private val onBreak: () -> Unit,
	private val onCancel: () -> Unit,
	private val startTime: Long,
	private val periodMs: Int,
	private val from: Float,
	private val to: Float,
	private val callback: LoopAnimationCallback
) : ForeverAnimationCallback {

	override fun onStop() = onStop.invoke()

	override fun onBreak() = onBreak.invoke()

	override fun onCancel() = onCancel.invoke()

	override fun onFrame() {
		val phaseInPeriod = ((System.currentTimeMillis() - startTime) % periodMs).toFloat() / periodMs
		callback.onFrame(from + (to - from) * phaseInPeriod)
	}

}
