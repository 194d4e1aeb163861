/*
 * Exposes the activity's top and bottom insets in pixels and in dp, read from an
 * AbstractActivity's impl; any other activity reports zero.
 */
package ic.android.ui.activity.ext.insets

import android.app.Activity
import ic.android.system.screenDensityFactor
import ic.android.ui.activity.AbstractActivity

val Activity.topInsetPx: Int
    get() = if (this is AbstractActivity) impl.topInsetPx
    else 0

val Activity.bottomInsetPx: Int
    get() = if (this is AbstractActivity) impl.bottomInsetPx
    else 0

/**
 * Dividing pixels by the density factor gives dp, e.g. 48 px at factor 2 gives 24 dp.
 */
val Activity.topInsetDp: Float
    get() = (
        (if (this is AbstractActivity) impl.topInsetPx
        else 0) / screenDensityFactor
    )

val Activity.bottomInsetDp: Float
    get() = (
        (if (this is AbstractActivity) impl.bottomInsetPx
        else 0) / screenDensityFactor
    )
