/*
 * Sends view-scope members, side effects and redraw to the single sourceGuiScope, which backs both
 * source properties.
 */
package ic.gui.scope.proxy

import ic.gui.scope.GuiScope

interface ProxyGuiScope : GuiScope, ProxyViewScope, ProxyGuiSideEffects {

    override val sourceViewScope: GuiScope get() = sourceGuiScope

    override val sourceGuiSideEffects: GuiScope get() = sourceGuiScope

    val sourceGuiScope: GuiScope

    override fun redraw() {
        sourceGuiScope.redraw()
    }

}
