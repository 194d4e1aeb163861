/*
 * Runs the change on this view and then calls update(), even when the change throws.
 */
package ic.gui.view.ext

import ic.gui.view.View

fun View.update (action: (anything: View) -> Unit) {
	try {
		action(this)
	} finally {
		update()
	}
}
