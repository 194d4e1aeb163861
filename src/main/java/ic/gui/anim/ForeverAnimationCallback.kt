/*
 * Lists the events an endless animation reports; its frames carry no value.
 */
package ic.gui.anim

interface ForeverAnimationCallback {

	fun onStop()
	fun onBreak()
	fun onCancel()
	fun onFrame()

}
