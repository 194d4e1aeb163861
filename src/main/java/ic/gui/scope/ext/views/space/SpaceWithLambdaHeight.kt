/*
 * Builds a transparent SolidView whose height is not fixed at creation. An update action installed
 * on the view reads the height from getHeight, while width and alignment are set once.
 */
package ic.gui.scope.ext.views.space

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.solid.SolidView
import ic.ifaces.action.Action
import kotlin.Float.Companion.POSITIVE_INFINITY

fun ViewScope.Space(
        width           : Float  =  POSITIVE_INFINITY,
        getHeight       : () -> Float,
        horizontalAlign : Float  =  center,
        verticalAlign   : Float  =  center
): SolidView {

    val transparent = Color.Transparent

    return createSolidView().also {
        it.widthDp = width
        // Weight and opacity are not set here, so they keep whatever values createSolidView gives
        // them.
        it.horizontalAlign = horizontalAlign
        it.verticalAlign = verticalAlign
        it.color = transparent
        // Height is re-evaluated on every update
        it.setUpdateAction(object : Action {
            override fun run() {
                it.heightDp = getHeight()
            }
        })
    }
}
