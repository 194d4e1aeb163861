/*
 * Declares a slider's styling properties, its current phase and the callback for phase changes.
 */
package ic.gui.view.hslider

import ic.gui.view.simple.SimpleView
import ic.ifaces.action.action1.Action1

interface HorizontalSlider: SimpleView {
	
	var handleColor: Int
	var handleSize: Float
	
	var remainingColorArgb: Int
	var doneColorArgb: Int
	
	var barHeight: Float
	
	var phase: Float
	
	var onPhaseChangedAction: Action1<Float>
	
}
