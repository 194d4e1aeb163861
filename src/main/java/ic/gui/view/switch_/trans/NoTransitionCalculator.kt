/*
 * Stateless calculator whose state is Unit, so every transition is None; switch views use it by
 * default.
 */
package ic.gui.view.switch_.trans

import ic.gui.trans.SimpleTransition

internal object NoTransitionCalculator : TransitionCalculator<Unit>() {

    override fun calculateTransition(oldState: Unit, newState: Unit): SimpleTransition.None {
        return SimpleTransition.None
    }

    override fun getState() {

    }

}
