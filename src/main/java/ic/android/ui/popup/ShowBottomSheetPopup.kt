/*
 * Shows a PopupCarrier as a popup aligned to the bottom of the activity, adapting it to the
 * PopupController-based showPopup. Creating the view opens the carrier with an environment whose
 * closePopup forwards to the popup scope. Destroying the view closes the carrier, and the returned
 * Cancelable closes the popup.
 */
package ic.android.ui.popup

import android.app.Activity
import android.view.View
import ic.android.ui.activity.ext.popup.PopupController
import ic.android.ui.activity.ext.popup.showPopup
import ic.android.ui.viewcarrier.ViewCarrier
import ic.gui.align.bottom
import ic.gui.dim.dp.screenDensityFactor
import ic.ifaces.cancelable.Cancelable


@Deprecated("")
fun <State : Any> Activity.showBottomSheetPopup(

    popupCarrier: PopupCarrier<State>,
    isCloseable: Boolean,
    backgroundTintColorArgb: Int = 0,
    backgroundBlurRadiusPx: Int = 0

): Cancelable {

    // The blur radius is divided by screenDensityFactor before it is passed on, e.g. 30 px at
    // factor 3 becomes 10. The tint defaults to 0, which is fully transparent in ARGB.
    val popup = showPopup(object : PopupController {

        // The open and close hooks are empty, so all lifecycle work happens in createView and
        // destroyView.
        override fun AndroidPopupScope.onOpen(view: View) {

        }

        override fun AndroidPopupScope.onClose(view: View, byUser: Boolean) {

        }

        override fun AndroidPopupScope.createView(): View {
            return popupCarrier.open(object : PopupCarrier.Environment() {
                override fun closePopup() = this@createView.closePopup()
                override val viewCarrierEnvironment = ViewCarrier.Environment(this@showBottomSheetPopup, parentView = this@createView.parentView)
            })
        }

        override fun AndroidPopupScope.destroyView(view: View) {
            popupCarrier.close()
        }


    }, verticalAlign = bottom, isCloseable = isCloseable, backgroundTintColor = backgroundTintColorArgb, backgroundBlurRadius = backgroundBlurRadiusPx / screenDensityFactor)

    return object : Cancelable {
        override fun cancel() = popup.close()
    }

}
