/*
 * Builds a transparent SolidView that serves as spacing. Its size, weight and alignment come from
 * the arguments, and both sizes default to positive infinity.
 */
package ic.gui.scope.ext.views.space

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.solid.SolidView
import kotlin.Float.Companion.POSITIVE_INFINITY

/** Space - fixed size, transparent view */
fun ViewScope.Space(
        width           : Float  =  POSITIVE_INFINITY,
        height          : Float  =  POSITIVE_INFINITY,
        weight          : Float  =  1f,
        horizontalAlign : Float  =  center,
        verticalAlign   : Float  =  center
): SolidView {

    val transparent = Color.Transparent

    return createSolidView().also {
        it.widthDp = width
        it.heightDp = height
        it.weight = weight
        it.horizontalAlign = horizontalAlign
        it.verticalAlign = verticalAlign
        // Opacity is set to full. The view is blank because of the transparent color set next, not
        // because of its opacity.
        it.opacity = 1f
        it.color = transparent
    }
}
