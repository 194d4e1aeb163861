/*
 * Makes a ViewController whose initView runs the given lambda on the controller.
 */
package ic.gui.control

import ic.gui.view.View

fun ViewController (initView: ViewController.() -> View) : ViewController = object : ViewController() {
	override fun initView() : View = initView.invoke(this)
}
