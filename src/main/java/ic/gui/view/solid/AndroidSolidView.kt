/*
 * Shows a plain colored rectangle. Its color is kept as a packed ARGB integer that goes to the
 * background on every assignment, and the Color property reads and writes through that integer. It
 * takes its size only from exact measure specs.
 */
package ic.gui.view.solid

import android.content.Context
import android.view.View

import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

internal class AndroidSolidView (
	context: Context
) : View(context), AndroidView, SolidView {

	// Only exact sizes are taken, anything else measures to zero
	override fun onMeasure (widthMeasureSpec: Int, heightMeasureSpec: Int) =
		setMeasuredDimension(
			when (MeasureSpec.getMode(widthMeasureSpec)) {
				// For example, a width spec of EXACTLY 300 with a height spec of AT_MOST 500
				// measures to 300 by 0.
				MeasureSpec.AT_MOST -> 0
				MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
				else -> 0
			},
			when (MeasureSpec.getMode(heightMeasureSpec)) {
				MeasureSpec.AT_MOST -> 0
				MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
				else -> 0
			}
		)


	private var onUpdateAction: Action = DoNothingAction

	override fun setUpdateAction (action: Action) { this.onUpdateAction = action }

	override fun callUpdateAction () { onUpdateAction.run() }


	override var widthDp: Float = 0F

	override var heightDp: Float = 0F

	/**
	 * Defaults to 1, while the row view starts at 0.
	 */
	override var weight: Float = 1F

	override var horizontalAlign: Float = center

	override var verticalAlign: Float = center


	/**
	 * Each assignment repaints the background at once; the initial 0 is never sent to the
	 * background.
	 */
	override var colorArgb: Int = 		0				;set (it) { field = it; setBackgroundColor(it) }

	override var color: Color
		get () = Color.fromArgb(colorArgb)
		/**
		 * Writing through colorArgb keeps the background in step with the new color.
		 */
		set (value) { colorArgb = Color.toArgb(value.red, value.green, value.blue, value.alpha) }


	/**
	 * Both minimum sizes come from SolidView, which reports 0 px.
	 */
	override fun getIntrinsicMinWidthInPx (containerHeight: Int) = super<SolidView>.getIntrinsicMinWidthInPx(containerHeight)

	override fun getIntrinsicMinHeightInPx (containerWidth: Int) = super<SolidView>.getIntrinsicMinHeightInPx(containerWidth)

}
