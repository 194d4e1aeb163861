/*
 * Builds a column with the given size, weight, alignment and children. If the children list
 * reports itself dynamic, it is reassigned to the view each time the update action runs, then
 * onUpdate is called. Otherwise the children are set once, and an update action is installed only
 * when onUpdate is a different function from DoNothing.
 */
package ic.gui.scope.ext.views.column

import ic.base.kfunctions.DoNothing
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.group.column.ColumnView
import ic.ifaces.action.Action
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.List

fun ViewScope.Column (
	width: Float = Float.POSITIVE_INFINITY,
	height: Float = Float.POSITIVE_INFINITY,
	weight: Float = 1f,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	animateLayoutChanges: Boolean = false,
	children: List<View>,
	onUpdate: () -> Unit = DoNothing
) : ColumnView {

	val view = createColumnView()
	view.widthDp = width
	view.heightDp = height
	view.weight = weight
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign
	view.animateLayoutChanges = animateLayoutChanges

	if (children is PossiblyDynamic && children.isDynamic) {
		view.setUpdateAction(object : Action {
			override fun run() {
				view.children = children
				onUpdate()
			}
		})
	} else {
		view.children = children
		// The check compares against the DoNothing function itself, so a separate lambda with an
		// empty body still installs an update action.
		if (onUpdate != DoNothing)
			view.setUpdateAction(object : Action {
				override fun run() {
					onUpdate()
				}
			})
	}

	return view

}
