/*
 * Declares an on/off switch view with active and inactive colors, given either as ARGB ints or as
 * Color, and a state-change callback.
 */
package ic.gui.view.tumbler

import ic.graphics.color.Color
import ic.gui.view.simple.SimpleView

interface TumblerView : SimpleView {


	var state : Boolean


	var colorArgb : Int

	var inactiveColorArgb : Int


	var color : Color

	var inactiveColor : Color


	var onChangeState : (Boolean) -> Unit


}
