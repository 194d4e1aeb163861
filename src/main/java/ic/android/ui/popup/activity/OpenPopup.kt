/*
 * Shows a popup on an Activity, with its view produced by a generative stateful controller, and
 * returns a Cancelable that closes it. The generic function wraps the controller in a
 * PopupController. Creating the view opens the controller with the given state and popup scope,
 * and destroying the view closes the controller. The Unit overload only supplies the state.
 */
package ic.android.ui.popup.activity

import android.app.Activity
import android.view.View
import ic.android.ui.activity.ext.popup.PopupController
import ic.android.ui.activity.ext.popup.showPopup
import ic.android.ui.popup.AndroidPopupScope
import ic.design.control.gen.GenerativeStatefulControllerWithEnv
import ic.gui.dim.dp.screenDensityFactor
import ic.ifaces.cancelable.Cancelable

fun <State> Activity.openPopup(
	viewController: GenerativeStatefulControllerWithEnv<View, State, in AndroidPopupScope>,
	state: State,
	isCloseable: Boolean,
	backgroundTintColorArgb: Int = 0,
	backgroundBlurRadiusPx: Int = 0,
	onClose: () -> Unit = {}
): Cancelable {
	val popup = this.showPopup(
		popupController = object : PopupController {
			
			override fun AndroidPopupScope.onOpen(view: View) {}
			
			override fun AndroidPopupScope.createView(): View {
				// The popup scope itself is passed to the controller as its environment.
				return viewController.openWithState(state, this)
			}
			
			// The byUser flag is dropped, so the callback runs the same way for any kind of close.
			override fun AndroidPopupScope.onClose(view: View, byUser: Boolean) = onClose()
			
			override fun AndroidPopupScope.destroyView(view: View) {
				viewController.close()
			}
			
		},
		isCloseable = isCloseable,
		backgroundTintColor = backgroundTintColorArgb,
		backgroundBlurRadius = backgroundBlurRadiusPx / screenDensityFactor
	)
	return object : Cancelable {
		override fun cancel() = popup.close()
	}
}

fun Activity.openPopup(
	viewController: GenerativeStatefulControllerWithEnv<View, Unit, in AndroidPopupScope>,
	isCloseable: Boolean,
	backgroundTintColorArgb: Int = 0,
	backgroundBlurRadiusPx: Int = 0,
	onClose: () -> Unit = {}
): Cancelable {
	return this.openPopup(
		viewController = viewController,
		state = Unit,
		isCloseable = isCloseable,
		backgroundTintColorArgb = backgroundTintColorArgb,
		backgroundBlurRadiusPx = backgroundBlurRadiusPx,
		onClose = onClose
	)
}
