/*
 * Builds a view in an Android GUI scope, gives it zero-size layout params and updates it before
 * making it the group's only child.
 */
package ic.android.ui.view.group.ext

import android.view.ViewGroup

import ic.gui.scope.AndroidGuiScope
import ic.gui.scope.GuiScope
import ic.gui.view.View

fun ViewGroup.setSingleChildView (createView: GuiScope.() -> View) {
	val guiView = createView(AndroidGuiScope(context))
	val view = guiView as android.view.View
	view.layoutParams = ViewGroup.LayoutParams(0, 0)
	guiView.update()
	setSingleChildView(view)
}
