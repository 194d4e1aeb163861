/*
 * Declares five animation events, including completion and a per-frame Float phase.
 */
package ic.gui.anim

interface ValueAnimationCallback {

	fun onStop()

	fun onBreak()

	fun onCancel()

	fun onComplete()

	fun onFrame(phase: Float)

}
