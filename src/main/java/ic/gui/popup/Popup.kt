/*
 * A window that keeps the scope it was opened with from open until close, and forwards popup-scope
 * calls such as close to that scope.
 */
package ic.gui.popup

import ic.base.assert_.AssertException
import ic.gui.popup.scope.PopupScope
import ic.gui.popup.scope.proxy.ProxyPopupScope
import ic.gui.window.AbstractWindow

abstract class Popup @PublishedApi internal constructor(): AbstractWindow(), ProxyPopupScope {


    internal var popupScope: PopupScope? = null


    /**
     * Throws if read before open or after close.
     */
    override val sourcePopupScope: PopupScope get() = popupScope!!


    internal fun open(popupScope: PopupScope) {
        // Opening again without a close in between throws.
        if (this.popupScope != null) throw AssertException(null)
        this.popupScope = popupScope
    }


    override fun internalOnClose() {
        if (popupScope == null) throw AssertException(null)
        popupScope = null
    }


}
