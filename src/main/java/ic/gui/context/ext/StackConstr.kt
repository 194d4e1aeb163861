/*
 * Builds stack views from a GuiContext. The pixel overload gets a Stack from createStack, sets its
 * size, children and owning context, and returns it as the context's view type. The dp overload
 * scales its sizes by screenDensityFactor before delegating.
 */
package ic.gui.context.ext

import ic.gui.context.GuiContext
import ic.gui.dim.dp.screenDensityFactor
import ic.struct.list.List

/** pixels */
fun <ViewImplementation> GuiContext<ViewImplementation>.Stack(
    width: Int,
    height: Int,
    children: List<ViewImplementation>
): ViewImplementation {
    val view = this.createStack()
    view.widthPx = width
    view.heightPx = height
    view.setChildren(children)
    view.guiContext = this
    return view as ViewImplementation
}


/** density-independent pixels */
fun <ViewImplementation> GuiContext<ViewImplementation>.Stack(
    width: Float,
    height: Float,
    children: List<ViewImplementation>
): ViewImplementation {
    // toInt truncates, so 10.3 dp at factor 1.5 gives 15 px.
    return Stack(
        width = (width * screenDensityFactor).toInt(),
        height = (height * screenDensityFactor).toInt(),
        children = children
    )
}
