/*
 * Extends ViewEnvironment with a request to close the popup.
 */
package ic.android.ui.popup

import ic.android.ui.view.control.env.ViewEnvironment

interface PopupViewEnvironment: ViewEnvironment {
	fun closePopup()
}
