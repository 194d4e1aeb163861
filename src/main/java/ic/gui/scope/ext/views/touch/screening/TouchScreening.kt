/*
 * Creates a touch-screening view from the scope and sets only its size and alignment. Unlike the
 * touchable builders, it takes no weight and no handler, and it returns the view typed as a plain
 * View.
 */
package ic.gui.scope.ext.views.touch.screening

import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.touch.screening.TouchScreeningView

inline fun ViewScope.TouchScreening(
    width: Float = Float.POSITIVE_INFINITY, height: Float = Float.POSITIVE_INFINITY,
    horizontalAlign: Float = ic.gui.align.center, verticalAlign: Float = ic.gui.align.center
): View = createTouchScreeningView().apply {
    this.widthDp = width
    this.heightDp = height
    this.horizontalAlign = horizontalAlign
    this.verticalAlign = verticalAlign
}
