/*
 * Adds a redraw request to view creation and GUI side effects.
 */
package ic.gui.scope

interface GuiScope : ViewScope, GuiSideEffects {

    fun redraw()

}
