/*
 * Shows a PopupCarrier as a popup over the activity with default alignment, wrapping it in a
 * PopupController for the imported showPopup overload. The argument type selects that overload, so
 * this is not a recursive call. The carrier opens when the view is created, with closePopup routed
 * to the popup scope, and closes when the view is destroyed. Calling cancel() on the returned
 * object closes the popup.
 */
package ic.android.ui.popup

import android.app.Activity
import android.view.View
import ic.android.ui.activity.ext.popup.PopupController
import ic.android.ui.activity.ext.popup.showPopup
import ic.android.ui.viewcarrier.ViewCarrier
import ic.gui.dim.dp.screenDensityFactor
import ic.ifaces.cancelable.Cancelable


@Deprecated("")
fun <State : Any> Activity.showPopup(

    popupCarrier: PopupCarrier<State>,
    isCloseable: Boolean,
    backgroundTintColorArgb: Int = 0,
    backgroundBlurRadiusPx: Int = 0

): Cancelable {

    // backgroundBlurRadiusPx is divided by screenDensityFactor, e.g. 30 px at factor 3 gives 10.
    val popup = showPopup(object : PopupController {

        override fun AndroidPopupScope.onOpen(view: View) {

        }

        override fun AndroidPopupScope.onClose(view: View, byUser: Boolean) {

        }

        override fun AndroidPopupScope.createView(): View {
            return popupCarrier.open(object : PopupCarrier.Environment() {
                override fun closePopup() = this@createView.closePopup()
                // The view carrier gets this activity as its context and the scope's parent view,
                // which may be null.
                override val viewCarrierEnvironment =
                    ViewCarrier.Environment(this@showPopup, parentView = this@createView.parentView)
            })
        }

        override fun AndroidPopupScope.destroyView(view: View) {
            popupCarrier.close()
        }

    }, isCloseable = isCloseable, backgroundTintColor = backgroundTintColorArgb, backgroundBlurRadius = backgroundBlurRadiusPx / screenDensityFactor)

    return object : Cancelable {
        override fun cancel() = popup.close()
    }

}
