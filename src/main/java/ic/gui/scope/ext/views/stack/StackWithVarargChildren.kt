/*
 * Builds a StackView from children passed as varargs by wrapping the array in a ListFromArray,
 * with width and height both set to positive infinity.
 */
package ic.gui.scope.ext.views.stack

import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.group.stack.StackView
import ic.struct.list.fromarray.ListFromArray
import kotlin.Float.Companion.POSITIVE_INFINITY

fun ViewScope.Stack (vararg children: View): StackView  = createStackView().also {
    it.widthDp = POSITIVE_INFINITY
    it.heightDp = POSITIVE_INFINITY
    it.children = ListFromArray(children, true)
}
