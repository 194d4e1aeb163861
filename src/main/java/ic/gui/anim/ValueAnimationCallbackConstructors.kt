/*
 * Builds a ValueAnimationCallback from five lambdas, one per event; each override just invokes its
 * lambda, and onFrame hands the phase straight through.
 */
package ic.gui.anim

@Suppress("FunctionName")
fun ValueAnimationCallback (
	onStop: () -> Unit,
	onBreak: () -> Unit,
	onCancel: () -> Unit,
	onComplete: () -> Unit,
	onFrame: (Float) -> Unit
) : ValueAnimationCallback = object : ValueAnimationCallback {

	override fun onStop() {
		onStop.invoke()
	}

	override fun onBreak() {
		onBreak.invoke()
	}

	override fun onCancel() {
		onCancel.invoke()
	}

	override fun onComplete() {
		onComplete.invoke()
	}

	override fun onFrame(phase: Float) {
		onFrame.invoke(phase)
	}

}
