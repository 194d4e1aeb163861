/*
 * Builds a StackView whose height comes from getHeight through a StackHeightAction set as the
 * view's update action. Width, alignment, opacity and children are set once, and weight is left at
 * the value createStackView gives.
 */
package ic.gui.scope.ext.views.stack

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.struct.list.List
import kotlin.Float.Companion.POSITIVE_INFINITY

fun ViewScope.Stack(
        children        : List<View>,
        width           : Float         =  POSITIVE_INFINITY,
        getHeight       : () -> Float,
        horizontalAlign : Float         =  center,
        verticalAlign   : Float         =  center,
        opacity         : Double        =  1.0
) = createStackView().also {
    it.widthDp = width
    it.horizontalAlign = horizontalAlign
    it.verticalAlign = verticalAlign
    it.opacity = opacity.toFloat()
    it.children = children
    it.setUpdateAction(StackHeightAction(it, getHeight))
}
