/*
 * Creates an image view with a fixed image and opacity whose tint is re-read from getTint on each
 * update action and converted to an ARGB value.
 */
package ic.gui.scope.ext.views.image

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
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

    opacity: Float = 1f,
    scaleMode: ScaleMode = ScaleMode.Fit,

    image: Image?,
    getTint: () -> Color?

) : ImageView {

    val view = createImageView()

    view.widthDp = width
    view.heightDp = height

    view.horizontalAlign = horizontalAlign
    view.verticalAlign = verticalAlign

    view.opacity = opacity

    view.scaleMode = scaleMode

    view.image = image

    view.setUpdateAction(object : Action {
        override fun run() {
            val tint = getTint()
            // A null tint clears the tint; otherwise the colour's red, green, blue and alpha
            // channels are packed into one ARGB value.
            view.tintColorArgb = if (tint == null) null else Color.toArgb(tint.red, tint.green, tint.blue, tint.alpha)
        }
    })

    return view
}
