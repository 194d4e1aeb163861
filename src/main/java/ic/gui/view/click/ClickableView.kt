/*
 * A simple view with primary and secondary clicks, each switched by its own flag and tied to an
 * action.
 */
package ic.gui.view.click

import ic.gui.view.simple.SimpleView
import ic.ifaces.action.Action

interface ClickableView : SimpleView {

    var toEnableClick: Boolean

    var toEnableSecondaryClick: Boolean

    fun setOnClickAction(action: Action)

    fun setOnSecondaryClickAction(action: Action)

}
