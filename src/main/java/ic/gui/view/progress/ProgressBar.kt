/*
 * Declares a simple progress-bar view with a progress value and two colors, each settable as Color
 * or ARGB int.
 */
package ic.gui.view.progress

import ic.graphics.color.Color
import ic.gui.view.simple.SimpleView

interface ProgressBar : SimpleView {

  var progress : Float


  var doneColor : Color
  var doneColorArgb : Int

  var remainingColor : Color
  var remainingColorArgb : Int

}
