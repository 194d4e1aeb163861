/*
 * An Action that, when run, copies the value returned by getHeight into the held StackView's
 * height.
 */
package ic.gui.scope.ext.views.stack

import ic.gui.view.group.stack.StackView
import ic.ifaces.action.Action

internal class StackHeightAction (
        private val view: StackView,
        private val getHeight: () -> Float
): Action {

    override fun run() {
        view.heightDp = getHeight()
    }
}
