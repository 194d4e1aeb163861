/*
 * Popup scope that delegates to another scope: implementers supply sourcePopupScope, and both the
 * window-scope source and close resolve to it.
 */
package ic.gui.popup.scope.proxy

import ic.gui.popup.scope.PopupScope
import ic.gui.window.scope.proxy.ProxyAbstractWindowScope

interface ProxyPopupScope : ProxyAbstractWindowScope, PopupScope {


    val sourcePopupScope: PopupScope


    override val sourceAbstractWindowScope get() = sourcePopupScope


    override fun close() = sourcePopupScope.close()


}
