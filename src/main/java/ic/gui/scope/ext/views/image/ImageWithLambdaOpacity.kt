/*
 * Creates an image view with a fixed image and tint whose opacity is not set once but re-read from
 * getOpacity on every update action.
 */
package ic.gui.scope.ext.views.image

import ic.graphics.color.Color
import ic.graphics.image.Image
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.image.ImageView
import ic.gui.view.image.ScaleMode
import ic.ifaces.action.Action

fun ViewScope.Image(

    width: Float,
    height: Float,

    horizontalAlign: Float = center,
    verticalAlign: Float = center,

    getOpacity: () -> Float,

    scaleMode: ScaleMode = ScaleMode.Fit,
    image: Image?,
    tint: Color? = null

) : ImageView {

    val view = createImageView()

    view.widthDp = width
    view.heightDp = height
    view.horizontalAlign = horizontalAlign
    view.verticalAlign = verticalAlign
    view.scaleMode = scaleMode
    view.image = image
    view.tintColor = tint

    view.setUpdateAction(object : Action {
        override fun run() {
            // Assigned on each run with no change check, so the supplier should be cheap.
            view.opacity = getOpacity()
        }
    })

    return view
}
