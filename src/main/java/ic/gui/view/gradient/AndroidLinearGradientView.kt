/*
 * Android view that paints its background as a two-colour linear gradient. Each colour or
 * direction setter stores its value in a backing field and calls updateGradient, which reapplies
 * the whole gradient from all four fields. The Color-typed properties convert to and from ARGB
 * ints and go through the Int setters. Both setGradient overloads assign all four fields first and
 * then redraw once.
 */
package ic.gui.view.gradient

import android.content.Context
import android.view.View
import ic.android.ui.view.ext.setBackgroundLinearGradient
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

class AndroidLinearGradientView (context: Context) :
	android.view.View(context),
	AndroidView,
	LinearGradientView
{

	// Both supertypes give a default; the LinearGradientView one applies.
	override fun getIntrinsicMinWidthInPx(containerHeight: Int) = super<LinearGradientView>.getIntrinsicMinWidthInPx(containerHeight)
	override fun getIntrinsicMinHeightInPx(containerWidth: Int) = super<LinearGradientView>.getIntrinsicMinHeightInPx(containerWidth)


	// Until setUpdateAction is called, callUpdateAction does nothing.
	private var onUpdateAction: Action = DoNothingAction

	override fun setUpdateAction (action: Action) { onUpdateAction = action }

	override fun callUpdateAction () { onUpdateAction.run() }

	override var widthDp: Float = 0f
	override var heightDp: Float = 0f
	override var weight: Float = 1f

	override var horizontalAlign: Float = center
	override var verticalAlign: Float = center

	// Only an exact measure spec gives a size, anything else measures as 0
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		setMeasuredDimension(
			when (View.MeasureSpec.getMode(widthMeasureSpec)) {
				View.MeasureSpec.AT_MOST -> 0
				View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(widthMeasureSpec)
				else -> 0
			},
			when (View.MeasureSpec.getMode(heightMeasureSpec)) {
				View.MeasureSpec.AT_MOST -> 0
				View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightMeasureSpec)
				else -> 0
			}
		)
	}

	private var startColorArgbField: Int = 0

	private var endColorArgbField: Int = 0

	override var startColorArgb: Int
		get() = startColorArgbField
		set(value) {
			startColorArgbField = value
			updateGradient()
		}

	// The Color is packed into an ARGB int, so assigning here also triggers updateGradient through
	// the startColorArgb setter.
	override var startColor: ic.graphics.color.Color
		get() = Color.fromArgb(startColorArgb)
		set(value) { startColorArgb = Color.toArgb(value.red, value.green, value.blue, value.alpha) }

	override var endColorArgb: Int
		get() = endColorArgbField
		set(value) {
			endColorArgbField = value
			updateGradient()
		}

	// Uses the same conversion as startColor and ends in the endColorArgb setter.
	override var endColor: ic.graphics.color.Color
		get() = Color.fromArgb(endColorArgb)
		set(value) { endColorArgb = Color.toArgb(value.red, value.green, value.blue, value.alpha) }

	// With the default values the direction vector is (1, 0), which has only a horizontal
	// component.
	private var directionXField: Float = 1f

	override var directionX: Float
		get() = directionXField
		set(value) {
			directionXField = value
			updateGradient()
		}

	private var directionYField: Float = 0f

	override var directionY: Float
		get() = directionYField
		set(value) {
			directionYField = value
			updateGradient()
		}

	// Every stored value is passed each time, so changing one property keeps the other three as
	// they were.
	private fun updateGradient () {
		setBackgroundLinearGradient(
			startColorArgbField,
			endColorArgbField,
			directionXField,
			directionYField
		)
	}

	// Writing the fields directly rather than through the properties applies the gradient once
	// instead of four times.
	override fun setGradient(startColor: Int, endColor: Int, directionX: Float, directionY: Float) {
		startColorArgbField = startColor
		endColorArgbField = endColor
		directionXField = directionX
		directionYField = directionY
		updateGradient()
	}

	override fun setGradient (
		startColor: ic.graphics.color.Color,
		endColor: ic.graphics.color.Color,
		directionX: Float,
		directionY: Float
	) {
		// Converts both colours to ARGB ints and hands off to the Int overload.
		setGradient(
			startColor = Color.toArgb(startColor.red, startColor.green, startColor.blue, startColor.alpha),
			endColor = Color.toArgb(endColor.red, endColor.green, endColor.blue, endColor.alpha),
			directionX = directionX,
			directionY = directionY
		)
	}

}
