/*
 * Wraps two view lambdas and a close callback in a PopupController and opens it through showPopup,
 * aligned to the bottom. The Closeable it returns comes straight from showPopup. The onClose
 * callback receives only whether the user closed the popup.
 */
package ic.android.ui.activity.ext.popup.bottom

import android.app.Activity
import android.view.View
import ic.android.ui.activity.ext.popup.PopupController
import ic.android.ui.activity.ext.popup.showPopup
import ic.android.ui.popup.AndroidPopupScope
import ic.base.kfunctions.DoNothing1
import ic.gui.align.bottom
import ic.gui.dim.dp.screenDensityFactor
import ic.ifaces.lifecycle.closeable.Closeable

@Deprecated("Use openPopup")
fun Activity.openBottomPopup(
    createView: AndroidPopupScope.() -> View,
    destroyView: AndroidPopupScope.(View) -> Unit,
    isCloseable: Boolean,
    backgroundTintColor: Int = 0,
    backgroundBlurRadius: Int = 0,
    onClose: (Boolean) -> Unit = DoNothing1
): Closeable {
    // The controller only forwards calls, and onOpen does nothing. The blur radius is divided by
    // screenDensityFactor before it reaches showPopup, so the default of 0 stays 0.
    return showPopup(
        popupController = object : PopupController {
            override fun AndroidPopupScope.createView(): View {
                return createView.invoke(this)
            }
            override fun AndroidPopupScope.destroyView(view: View) {
                destroyView.invoke(this, view)
            }
            override fun AndroidPopupScope.onOpen(view: View) {}
            override fun AndroidPopupScope.onClose(view: View, byUser: Boolean) {
                onClose.invoke(byUser)
            }
        },
        verticalAlign = bottom,
        isCloseable = isCloseable,
        backgroundTintColor = backgroundTintColor,
        backgroundBlurRadius = backgroundBlurRadius / screenDensityFactor
    )
}
