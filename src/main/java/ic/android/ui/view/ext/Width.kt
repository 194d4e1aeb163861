/*
 * Read-only width accessors, in pixels and as width divided by screenDensityFactor.
 */
package ic.android.ui.view.ext

import android.view.View
import ic.android.system.screenDensityFactor

@Deprecated(message = "Do not use")
val View.widthPx : Int get() { return width }

@Deprecated(message = "Do not use")
val View.widthDp : Float get() { return width / screenDensityFactor }
