/*
 * Overload of showToast that takes a view-building lambda and wraps it with the ToastController
 * factory. The alignment defaults match, and a duration is still required.
 */
package ic.android.ui.activity.ext.popup.toast

import android.app.Activity
import android.view.View
import ic.android.ui.view.scope.AndroidViewScope
import ic.gui.align.bottom
import ic.gui.align.center
import kotlin.time.Duration

fun Activity.showToast(
    createView: AndroidViewScope.() -> View,
    horizontalAlign: Float = center,
    verticalAlign: Float = bottom,
    duration: Duration
) = showToast(
    toastController = ToastController(createView),
    horizontalAlign = horizontalAlign,
    verticalAlign = verticalAlign,
    duration = duration
)
