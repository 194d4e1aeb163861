/*
 * This builder is the lambda form of the touchable builder. It creates the view, applies size,
 * weight and alignment, then wraps the callback in a TouchHandler so callers need not build one
 * themselves.
 */
package ic.gui.scope.ext.views.touch

import ic.gui.ifaces.HasGlobalPositionScope
import ic.gui.scope.ViewScope
import ic.gui.touch.TouchDirective
import ic.gui.touch.TouchEvent
import ic.gui.touch.TouchHandler
import ic.gui.view.touch.TouchableView

inline fun ViewScope.Touchable(
    width: Float = Float.POSITIVE_INFINITY, height: Float = Float.POSITIVE_INFINITY, weight: Float = 1f,
    horizontalAlign: Float = ic.gui.align.center, verticalAlign: Float = ic.gui.align.center,
    noinline onTouchEvent: (HasGlobalPositionScope, TouchEvent) -> TouchDirective
): TouchableView = createTouchableView().apply {
    this.widthDp = width
    this.heightDp = height
    this.weight = weight
    this.horizontalAlign = horizontalAlign
    this.verticalAlign = verticalAlign
    // The callback must be noinline because it is passed on as a value and kept inside the handler
    // object.
    this.touchHandler = TouchHandler(onTouchEvent)
}
