/*
 * Builds a ForeverAnimationCallback from four lambdas, and each override simply forwards its event
 * to the matching lambda with no added logic.
 */
package ic.gui.anim

@Suppress("FunctionName")
fun ForeverAnimationCallback (
	onStop: () -> Unit,
	onBreak: () -> Unit,
	onCancel: () -> Unit,
	onFrame: () -> Unit
) : ForeverAnimationCallback = object : ForeverAnimationCallback {

	override fun onStop() {
		onStop.invoke()
	}

	override fun onBreak() {
		onBreak.invoke()
	}

	override fun onCancel() {
		onCancel.invoke()
	}

	override fun onFrame() {
		onFrame.invoke()
	}
}
