/*
 * Builds a StackView that holds the given children. Width, height, weight and alignment are set
 * once, with both sizes defaulting to positive infinity, and opacity is passed as a Double.
 */
package ic.gui.scope.ext.views.stack

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.struct.list.List
import kotlin.Float.Companion.POSITIVE_INFINITY

fun ViewScope.Stack(
        children        : List<View>,
        width           : Float  =  POSITIVE_INFINITY,
        height          : Float  =  POSITIVE_INFINITY,
        weight          : Float  =  1f,
        horizontalAlign : Float  =  center,
        verticalAlign   : Float  =  center,
        opacity         : Double =  1.0
) = createStackView().also {
    it.widthDp = width
    it.heightDp = height
    it.horizontalAlign = horizontalAlign
    it.verticalAlign = verticalAlign
    it.weight = weight
    // Opacity arrives as a Double and is narrowed to Float, so 0.5 becomes 0.5f.
    it.opacity = opacity.toFloat()
    it.children = children
}
