/*
 * Creates a row view through the scope, copies the given size, weight and alignment onto it, then
 * attaches the children either once or through an update action, depending on whether the list
 * reports itself as dynamic.
 */
package ic.gui.scope.ext.views.row

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.group.row.RowView
import ic.ifaces.action.Action
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.List

fun ViewScope.Row(
	width                : Float,
	height               : Float,
	weight               : Float = 1f,
	horizontalAlign      : Float = center,
	verticalAlign        : Float = center,
	children             : List<View>
) : RowView {
	
	val view = createRowView()
	
	view.widthDp           = width
	view.heightDp          = height
	view.weight            = weight
	view.horizontalAlign   = horizontalAlign
	view.verticalAlign     = verticalAlign
	
	// Dynamic children are re-applied on every update, static ones only once
	if (children is PossiblyDynamic && children.isDynamic) {
		// The action captures the list object itself, so each run reassigns it and the view gets
		// the list's contents at that moment.
		view.setUpdateAction(object : Action {
			override fun run() {
				view.children = children
			}
		})
	} else {
		view.children = children
	}
	
	return view
}
