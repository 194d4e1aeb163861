/*
 * Builds an AndroidPopupScope that holds the given context and optional parent view and forwards
 * closePopup to the supplied lambda.
 */
package ic.android.ui.popup

import android.content.Context
import android.view.ViewGroup

internal fun AndroidPopupScope (context: Context, parentView: ViewGroup?, closePopup: () -> Unit

) = object : AndroidPopupScope {

    override val context = context

    override val parentView = parentView

    override fun closePopup() = closePopup.invoke()

}
