/*
 * Measures a view's height against the screen: the width is exactly the screen width and the
 * height is at most the screen height. If measuring throws, it falls back to the full screen
 * height.
 */
package ic.android.ui.activity.ext.popup.bottom.impl

import android.app.Activity
import android.view.View
import ic.android.ui.activity.ext.getScreenSizePx

internal fun View.measureHeightPx(): Int {
    // The view's context must be an Activity, and a failed cast is not caught because it sits
    // outside the try.
    val screenSizePx = (context as Activity).getScreenSizePx()
    return try {
        measure(
            View.MeasureSpec.makeMeasureSpec(screenSizePx.x, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screenSizePx.y, View.MeasureSpec.AT_MOST)
        )
        measuredHeight
    } catch (_: Throwable) {
        screenSizePx.y
    }
}
