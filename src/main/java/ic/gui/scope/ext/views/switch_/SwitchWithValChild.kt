/*
 * Builds a SwitchView whose child comes from a Val. Size, weight, alignment and transition
 * calculator are set once, and an update action assigns child.value to the view each time it runs.
 */
package ic.gui.scope.ext.views.switch_

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.switch_.SwitchView
import ic.gui.view.switch_.trans.NoTransitionCalculator
import ic.gui.view.switch_.trans.TransitionCalculator
import ic.ifaces.action.Action
import ic.struct.value.Val
import kotlin.Float.Companion.POSITIVE_INFINITY

fun ViewScope.Switch(
        child               : Val<View>,
        width               : Float                     =  POSITIVE_INFINITY,
        height              : Float                     =  POSITIVE_INFINITY,
        weight              : Float                     =  1f,
        horizontalAlign     : Float                     =  center,
        verticalAlign       : Float                     =  center,
        transitionCalculator: TransitionCalculator<*>   =  NoTransitionCalculator
): SwitchView = createSwitchView().also {
    it.widthDp = width
    it.heightDp = height
    it.weight = weight
    it.horizontalAlign = horizontalAlign
    it.verticalAlign = verticalAlign
    it.transitionCalculator = transitionCalculator
    it.setUpdateAction(object : Action {
        override fun run() {
            // Unlike the lambda overload, no ViewScope is passed here, because the Val already
            // holds a built view. If the Val keeps returning the same instance, each run assigns
            // that same view again.
            it.child = child.value
        }
    })
}
