/*
 * Builds a LoopAnimationCallback from four lambdas; each override forwards to its lambda, and
 * onFrame passes its phase through unchanged.
 */
package ic.gui.anim

@Suppress("FunctionName")
fun LoopAnimationCallback (
	onStop: () -> Unit,
	onBreak: () -> Unit,
	onCancel: () -> Unit,
	onFrame: (Float) -> Unit
) : LoopAnimationCallback = object : LoopAnimationCallback {

	override fun onStop() {
		onStop.invoke()
	}

	override fun onBreak() {
		onBreak.invoke()
	}

	override fun onCancel() {
		onCancel.invoke()
	}

	override fun onFrame(phase: Float) {
		onFrame.invoke(phase)
	}
}
