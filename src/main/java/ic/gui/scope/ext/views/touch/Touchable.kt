/*
 * Creates a touchable view from the scope, copies the given size, weight and alignment onto it,
 * and attaches the caller's touch handler before returning it.
 */
package ic.gui.scope.ext.views.touch

import ic.gui.scope.ViewScope
import ic.gui.touch.TouchHandler
import ic.gui.view.touch.TouchableView

inline fun ViewScope.Touchable(
    width: Float = Float.POSITIVE_INFINITY, height: Float = Float.POSITIVE_INFINITY, weight: Float = 1f,
    horizontalAlign: Float = ic.gui.align.center, verticalAlign: Float = ic.gui.align.center,
    touchHandler: TouchHandler
): TouchableView = createTouchableView().apply {
    this.widthDp = width
    this.heightDp = height
    this.weight = weight
    this.horizontalAlign = horizontalAlign
    this.verticalAlign = verticalAlign
    // The handler is stored as given, unlike the lambda overload, which wraps its callback.
    this.touchHandler = touchHandler
}
