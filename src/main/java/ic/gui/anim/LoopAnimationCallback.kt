/*
 * Declares four animation events, and the frame event carries a Float phase.
 */
package ic.gui.anim

interface LoopAnimationCallback {

	fun onStop()

	fun onBreak()

	fun onCancel()

	fun onFrame(phase: Float)

}
