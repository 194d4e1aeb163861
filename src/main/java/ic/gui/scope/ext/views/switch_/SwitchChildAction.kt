/*
 * An Action that, when run, calls getChild with the held scope and sets the returned view as the
 * SwitchView's child.
 */
package ic.gui.scope.ext.views.switch_

import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.switch_.SwitchView
import ic.ifaces.action.Action

internal class SwitchChildAction (
        private val view        : SwitchView,
        private val getChild    : (ViewScope) -> View,
        private val scope       : ViewScope
): Action {

    override fun run() {
        view.child = getChild(scope)
    }
}
