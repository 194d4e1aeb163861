/*
 * Posts the next global frame to the global handler, so frames run asynchronously instead of
 * recursively.
 */
package ic.gui.anim.runner.impl

import ic.android.util.handler.globalHandler

fun scheduleGlobalFrame() {

	globalHandler.post {

		processGlobalFrame()

	}

}
