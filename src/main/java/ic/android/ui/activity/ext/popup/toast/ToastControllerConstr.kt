/*
 * Factory function named like the interface. It adapts a view-building lambda into a
 * ToastController that invokes the lambda with the given scope on each createView call.
 */
package ic.android.ui.activity.ext.popup.toast

import android.view.View
import ic.android.ui.view.scope.AndroidViewScope

fun ToastController(createView: AndroidViewScope.() -> View): ToastController {
    return object : ToastController {
        override fun AndroidViewScope.createView(): View {
            return createView.invoke(this)
        }
    }
}
