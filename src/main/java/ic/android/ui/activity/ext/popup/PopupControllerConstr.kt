/*
 * Builds a PopupController from four lambdas, so callers can supply popup behaviour without
 * declaring a class. Each override forwards its receiver scope and arguments to the matching
 * lambda.
 */
package ic.android.ui.activity.ext.popup

import android.view.View
import ic.android.ui.popup.AndroidPopupScope

inline fun PopupController (
    crossinline createView: AndroidPopupScope.() -> View,
    crossinline onOpen: AndroidPopupScope.(View) -> Unit,
    crossinline onClose: AndroidPopupScope.(View, Boolean) -> Unit,
    crossinline destroyView: AndroidPopupScope.(View) -> Unit
): PopupController {

    return object : PopupController {

        override fun AndroidPopupScope.createView() : View {
            // createView(this) resolves to the crossinline parameter and not to a recursive call,
            // because the override takes no arguments.
            return  createView(this)
        }

        override fun AndroidPopupScope.onOpen (view: View) {
            onOpen(this, view)
        }

        override fun AndroidPopupScope.onClose (
            view: View,
            byUser: Boolean
        ) {
            onClose(this, view, byUser)
        }

        override fun AndroidPopupScope.destroyView (view: View) {
            destroyView(this, view)
        }

    }

}
