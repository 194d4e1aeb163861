/*
 * Adds views on top of an activity's content and removes them again; the returned Cancelable lets
 * the caller remove the view later without keeping a reference to the activity.
 */
package ic.android.ui.activity.ext.overlays

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import ic.ifaces.cancelable.Cancelable

fun Activity.addOverlayView(
    view: View,
    layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )
): Cancelable {

    overlayContainerView.addView(view, layoutParams)

    return object : Cancelable {
        override fun cancel() {
            removeOverlayView(view)
        }
    }
}

fun Activity.removeOverlayView(view: View) {
    overlayContainerView.removeView(view)
}
