/*
 * Builds a fixed-size StackView whose children come from a Val. Width, height, alignment and
 * opacity are set once, while an update action reads children.value each time it runs and assigns
 * it.
 */
package ic.gui.scope.ext.views.stack

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.ifaces.action.Action
import ic.struct.list.List
import ic.struct.value.Val

fun ViewScope.Stack(
        width           : Float,
        height          : Float,
        horizontalAlign : Float         =  center,
        verticalAlign   : Float         =  center,
        opacity         : Double        =  1.0,
        children        : Val<List<View>>
) = createStackView().also { stackView ->
    stackView.widthDp = width
    stackView.heightDp = height
    stackView.horizontalAlign = horizontalAlign
    stackView.verticalAlign = verticalAlign
    stackView.opacity = opacity.toFloat()
    // Children are not assigned at creation, so they are only set once this action runs.
    stackView.setUpdateAction(object : Action {
        override fun run() {
            stackView.children = children.value
        }
    })
}
