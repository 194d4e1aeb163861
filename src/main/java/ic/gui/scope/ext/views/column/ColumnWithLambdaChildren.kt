/*
 * Builds a column whose children come from a callback called inside the update action. No children
 * are assigned until that action first runs, and every run replaces them with a newly fetched
 * list.
 */
package ic.gui.scope.ext.views.column

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.group.column.ColumnView
import ic.ifaces.action.Action
import ic.struct.list.List

fun ViewScope.Column (
	width: Float,
	height: Float,
	weight: Float = 1f,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	getChildren: () -> List<View>
) : ColumnView {

	val view = createColumnView()
	view.widthDp = width
	view.heightDp = height
	view.weight = weight
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign

	view.setUpdateAction(object : Action {
		override fun run() {

			view.children = getChildren()
		}
	})

	return view

}
