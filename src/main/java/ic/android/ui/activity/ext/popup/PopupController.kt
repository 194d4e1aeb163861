/*
 * Declares callbacks that build, open, close and destroy a popup's view, each run inside an
 * AndroidPopupScope.
 */
package ic.android.ui.activity.ext.popup

import android.view.View
import ic.android.ui.popup.AndroidPopupScope


interface PopupController {

    fun AndroidPopupScope.createView() : View

    fun AndroidPopupScope.onOpen (view: View)

    fun AndroidPopupScope.onClose (view: View, byUser: Boolean)

    fun AndroidPopupScope.destroyView (view: View)

}
