/*
 * Opens a bottom popup on an Activity, with its view produced by a generative stateful controller,
 * and returns a Closeable for it. The first overload does the work. It builds the controller's
 * environment from the popup scope, opens the controller when the view is created and closes it
 * when the view is destroyed. If the controller is Pausable, it is resumed and paused in between.
 * The other overloads supply Unit state, use the popup scope directly as the environment, or
 * convert a blur radius from dp to pixels.
 */
package ic.android.ui.popup.activity.bottom

import android.app.Activity
import android.view.View
import ic.android.storage.res.getResColorArgb
import ic.android.system.screenDensityFactor
import ic.android.ui.activity.ext.popup.bottom.openBottomPopup
import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.view.scope.AndroidViewScope
import ic.base.R
import ic.design.control.gen.GenerativeStatefulControllerWithEnv
import ic.ifaces.lifecycle.closeable.Closeable
import ic.ifaces.pausable.Pausable

fun <State, Env : AndroidViewScope> Activity.openBottomPopup(
	viewController: GenerativeStatefulControllerWithEnv<View, State, Env>,
	initEnvironment: (AndroidPopupScope) -> Env,
	state: State,
	isCloseable: Boolean,
	backgroundTintColor: Int = getResColorArgb(R.color.transparent),
	backgroundBlurRadius: Int = 0,
	onClose: () -> Unit = {},
): Closeable =
	this.openBottomPopup(
		createView = {
			val view = viewController.openWithState(state, initEnvironment(this))
			if (viewController is Pausable) viewController.resume()
			view
		},
		destroyView = {
			if (viewController is Pausable) viewController.pause()
			viewController.close()
		},
		isCloseable = isCloseable,
		backgroundTintColor = backgroundTintColor,
		backgroundBlurRadius = backgroundBlurRadius,
		onClose = { onClose() }
	)

fun <Env : AndroidViewScope> Activity.openBottomPopup(
	viewController: GenerativeStatefulControllerWithEnv<View, Unit, Env>,
	initEnvironment: (AndroidPopupScope) -> Env,
	isCloseable: Boolean,
	backgroundTintColorArgb: Int = getResColorArgb(R.color.transparent),
	backgroundBlurRadiusPx: Int = 0,
	onClose: () -> Unit = {},
): Closeable =
	this.openBottomPopup(
		viewController = viewController,
		initEnvironment = initEnvironment,
		state = Unit,
		isCloseable = isCloseable,
		backgroundTintColor = backgroundTintColorArgb,
		backgroundBlurRadius = backgroundBlurRadiusPx,
		onClose = onClose
	)

fun <State> Activity.openBottomPopup(
	viewController: GenerativeStatefulControllerWithEnv<View, State, AndroidPopupScope>,
	state: State,
	isCloseable: Boolean,
	backgroundTintColorArgb: Int = getResColorArgb(R.color.transparent),
	backgroundBlurRadiusDp: Float = 0f,
	onClose: () -> Unit = {},
): Closeable =
	this.openBottomPopup(
		viewController = viewController,
		initEnvironment = { it },
		state = state,
		isCloseable = isCloseable,
		backgroundTintColor = backgroundTintColorArgb,
		backgroundBlurRadius = (backgroundBlurRadiusDp * screenDensityFactor).toInt(),
		onClose = onClose
	)

fun Activity.openBottomPopup(
	viewController: GenerativeStatefulControllerWithEnv<View, Unit, AndroidPopupScope>,
	isCloseable: Boolean,
	backgroundTintColorArgb: Int = getResColorArgb(R.color.transparent),
	backgroundBlurRadiusDp: Float = 0f,
	onClose: () -> Unit = {},
): Closeable =
	this.openBottomPopup(
		viewController = viewController,
		initEnvironment = { it },
		isCloseable = isCloseable,
		backgroundTintColorArgb = backgroundTintColorArgb,
		backgroundBlurRadiusPx = (backgroundBlurRadiusDp * screenDensityFactor).toInt(),
		onClose = onClose
	)
