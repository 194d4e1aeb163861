/*
 * Loads a drawable by id from the receiving context's resources, using the deprecated theme-less
 * getDrawable overload.
 */
package ic.android.storage.res

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * [resId] e.g. R.drawable.app_icon
 */
@Suppress("DEPRECATION")
fun Context.getResDrawable(
    resId: Int
): Drawable {
    return resources.getDrawable(resId)
}
