/*
 * Supplies the toast's view, built with an AndroidViewScope as receiver.
 */
package ic.android.ui.activity.ext.popup.toast

import android.view.View
import ic.android.ui.view.scope.AndroidViewScope

interface ToastController {

    fun AndroidViewScope.createView(): View

}
