/*
 * Declares a simple view for indeterminate progress, tinted by one ARGB color.
 */
package ic.gui.view.progress

import ic.gui.view.simple.SimpleView

interface IndeterminateProgressIndicator : SimpleView {

  var colorArgb : Int

}
