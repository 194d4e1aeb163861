/*
 * Pixel-named aliases of measuredWidth and measuredHeight, meaningful only after measuring.
 */
package ic.android.ui.view.ext

import android.view.View

val View.measuredWidthPx: Int get() = measuredWidth

val View.measuredHeightPx: Int get() = measuredHeight
