/*
 * Decorator view contract that adds a transition calculator and a replaceable close action.
 */
package ic.gui.view.switch_

import ic.gui.view.decor.DecoratorView
import ic.gui.view.switch_.trans.TransitionCalculator
import ic.ifaces.action.Action

interface SwitchView : DecoratorView {

    var transitionCalculator : TransitionCalculator<*>

    fun setCloseAction (action: Action)

}
