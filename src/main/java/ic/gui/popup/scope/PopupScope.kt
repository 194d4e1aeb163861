/*
 * Scope type for popup windows; adds nothing beyond the window scope.
 */
package ic.gui.popup.scope

import ic.gui.window.scope.AbstractWindowScope

interface PopupScope : AbstractWindowScope
