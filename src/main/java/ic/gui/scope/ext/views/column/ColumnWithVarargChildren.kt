/*
 * Builds a column that fills the available space in both directions, with the passed views, nulls
 * included, as its children.
 */
package ic.gui.scope.ext.views.column

import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.group.column.ColumnView
import ic.struct.list.fromarray.ListFromArray

fun ViewScope.Column (
	vararg children: View?
) : ColumnView {
	val view = createColumnView()
	view.widthDp = Float.POSITIVE_INFINITY
	view.heightDp = Float.POSITIVE_INFINITY
	view.children = ListFromArray(children, isArrayImmutable = true)
	return view
}
