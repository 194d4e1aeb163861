/*
 * Builds a SwitchView whose size, weight, alignment and transition calculator are set once. Its
 * update action is a SwitchChildAction, which asks getChild for a view each time it runs. The
 * transition calculator defaults to NoTransitionCalculator.
 */
package ic.gui.scope.ext.views.switch_

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.switch_.SwitchView
import ic.gui.view.switch_.trans.NoTransitionCalculator
import ic.gui.view.switch_.trans.TransitionCalculator
import kotlin.Float.Companion.POSITIVE_INFINITY

fun ViewScope.Switch(
        width               : Float                         =  POSITIVE_INFINITY,
        height              : Float                         =  POSITIVE_INFINITY,
        weight              : Float                         =  1f,
        horizontalAlign     : Float                         =  center,
        verticalAlign       : Float                         =  center,
        transitionCalculator: TransitionCalculator<*>       =  NoTransitionCalculator,
        getChild            : (ViewScope) -> View
): SwitchView {
    return createSwitchView().also {
        it.widthDp = width
        it.heightDp = height
        it.weight = weight
        it.horizontalAlign = horizontalAlign
        it.verticalAlign = verticalAlign
        it.transitionCalculator = transitionCalculator
        // Inside also the view is it, so scope = this refers to the ViewScope receiver. On every
        // run, getChild therefore receives the caller's scope, not the SwitchView.
        it.setUpdateAction(SwitchChildAction(
                view = it,
                getChild = getChild,
                scope = this
        ))
    }
}
