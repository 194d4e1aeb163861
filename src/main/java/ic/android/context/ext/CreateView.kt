/*
 * Builds an Android view either from a view-building function or from a ViewController. Each path
 * passes a minimal AndroidGuiScope bound to this Context, with zero top and bottom decor heights
 * and a redraw that does nothing. The result is cast to an Android view, given zero-size layout
 * params, and updated once before it is returned.
 */
package ic.android.context.ext

import android.content.Context
import android.view.ViewGroup
import ic.gui.control.ViewController
import ic.gui.scope.AndroidGuiScope
import ic.gui.scope.GuiScope
import ic.gui.view.View

fun Context.createView(function: (GuiScope) -> View): android.view.View {
    val view: android.view.View = function(object : AndroidGuiScope {
        override val context = this@createView
        override val topDecorHeight: Float = 0f
        override val bottomDecorHeight: Float = topDecorHeight
        override fun redraw() {}
    }) as android.view.View
    view.layoutParams = ViewGroup.LayoutParams(0, 0)
    (view as View).update()
    return view
}

fun Context.createView(viewController: ViewController): android.view.View {
    val view = viewController.open(object : AndroidGuiScope {
        override val context = this@createView
        override val topDecorHeight: Float = 0f
        override val bottomDecorHeight: Float = topDecorHeight
        override fun redraw() {}
    }) as android.view.View
    view.layoutParams = ViewGroup.LayoutParams(0, 0)
    // On the controller path, the single update goes through the controller rather than through
    // the view itself.
    viewController.updateView()
    return view
}
