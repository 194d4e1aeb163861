/*
 * Builds an AndroidGuiScope from a context and an optional redraw callback, reporting zero top and
 * bottom decor heights.
 */
package ic.gui.scope

import android.content.Context

fun AndroidGuiScope(context: Context, redraw: () -> Unit = {}): AndroidGuiScope {
    val context_ = context
    val redraw_ = redraw
    return object : AndroidGuiScope {
        override val context = context_
        override val topDecorHeight = 0F
        override val bottomDecorHeight = topDecorHeight
        override fun redraw() = redraw_()
    }
}
