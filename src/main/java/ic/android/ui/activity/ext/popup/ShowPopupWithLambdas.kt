/*
 * Lambda-based showPopup: wraps the four callbacks in PopupController and delegates with the given
 * alignment, closeability, tint and blur. Only createView is required, and the other callbacks
 * default to doing nothing.
 */
package ic.android.ui.activity.ext.popup

import android.app.Activity
import android.graphics.Color
import android.view.View
import ic.android.ui.popup.AndroidPopupScope
import ic.ifaces.lifecycle.closeable.Closeable

fun Activity.showPopup (
    horizontalAlign: Float = ic.gui.align.center,
    verticalAlign: Float = ic.gui.align.center,
    isCloseable: Boolean,
    backgroundTintColor: Int = Color.TRANSPARENT,
    backgroundBlurRadius: Float = 0f,
    createView: AndroidPopupScope.() -> View,
    onOpen: AndroidPopupScope.(View) -> Unit = {},
    onClose: AndroidPopupScope.(View, Boolean) -> Unit = { _, _ -> },
    destroyView: AndroidPopupScope.(View) -> Unit = {}
): Closeable {

    // The tint is passed through unchanged as an Android color Int, which defaults to transparent.
    return showPopup(
        PopupController(createView, onOpen, onClose, destroyView),
        horizontalAlign,
        verticalAlign,
        isCloseable,
        backgroundTintColor,
        backgroundBlurRadius
    )

}
