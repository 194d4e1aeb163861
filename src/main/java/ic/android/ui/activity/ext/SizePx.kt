/*
 * Reports the AbstractActivity's tracked width and height in pixels; any other activity reports 0
 * for both.
 */
package ic.android.ui.activity.ext

import android.app.Activity

import ic.android.ui.activity.AbstractActivity

val Activity.widthPx: Int get() {
    if (this is AbstractActivity) return impl.widthPx
    else return 0
}

val Activity.heightPx: Int get() {
    if (this is AbstractActivity) return impl.heightPx
    else return 0
}
