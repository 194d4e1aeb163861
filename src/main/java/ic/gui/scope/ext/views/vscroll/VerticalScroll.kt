/*
 * Wraps one child view in a vertical scroll view made by the scope. The scroll view's own size and
 * alignment are set before the child is attached, and the scroll view is returned.
 */
package ic.gui.scope.ext.views.vscroll

import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.vscroll.VerticalScrollView

inline fun ViewScope.VerticalScroll(
    child: View,
    width: Float = Float.POSITIVE_INFINITY, height: Float = Float.POSITIVE_INFINITY,
    horizontalAlign: Float = ic.gui.align.center, verticalAlign: Float = ic.gui.align.center
): VerticalScrollView {
    return createVerticalScrollView().apply {
        this.widthDp = width
        this.heightDp = height
        this.horizontalAlign = horizontalAlign
        this.verticalAlign = verticalAlign
        this.child = child
    }
}
