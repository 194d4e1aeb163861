/*
 * Android backend of the GUI context: it exposes the platform Context and the container ViewGroup,
 * and its default factories build rect and stack views bound to this context.
 */
package ic.android.gui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ic.android.gui.view.AndroidRectView
import ic.android.gui.view.AndroidStackView
import ic.gui.context.GuiContext

interface AndroidGuiContext : GuiContext<View> {

    val context: Context

    val containerView: ViewGroup

    override fun createRect(): AndroidRectView {
        return AndroidRectView(this)
    }

    override fun createStack(): AndroidStackView {
        return AndroidStackView(this)
    }

}
