/*
 * Builds rectangle views from a GuiContext. The pixel overload gets a Rect from createRect, sets
 * its size, gravity, colour and owning context, and returns it as the context's view type. The dp
 * overload converts its sizes and delegates to the pixel overload. Gravity defaults to the
 * top-left corner.
 */
package ic.gui.context.ext

import ic.base.vectors.float32vec2.Float32Vec2
import ic.base.vectors.float32vec2.withY
import ic.gui.context.GuiContext
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.gravity.LEFT
import ic.gui.gravity.TOP

/** pixels */
fun <ViewImplementation> GuiContext<ViewImplementation>.Rect(
    width: Int,
    height: Int,
    colorArgb: Int,
    gravity: Float32Vec2 = LEFT withY TOP
): ViewImplementation {
    val rect = this.createRect()
    rect.widthPx = width
    rect.heightPx = height
    rect.gravity = gravity
    rect.colorArgb = colorArgb
    rect.guiContext = this
    return rect as ViewImplementation
}


/** density-independent pixels */
fun <ViewImplementation> GuiContext<ViewImplementation>.Rect(
    width: Float,
    height: Float,
    colorArgb: Int,
    gravity: Float32Vec2 = LEFT withY TOP
): ViewImplementation {
    // Each dp size is multiplied by screenDensityFactor and truncated by toInt, so 10.5 dp at
    // factor 2 gives 21 px.
    return Rect(
        width = (width * screenDensityFactor).toInt(),
        height = (height * screenDensityFactor).toInt(),
        colorArgb = colorArgb,
        gravity = gravity
    )
}
