/*
 * Draws an on/off switch as a pill-shaped track with a round white handle that slides between two
 * positions. Assigning state or either color repaints the track and moves the handle through
 * updateTumbler. A click does not toggle state itself. It passes the opposite value to
 * onChangeState, and the switch only changes when something assigns state.
 */
package ic.gui.view.tumbler

import android.content.Context
import ic.android.system.screenDensityFactor as androidScreenDensityFactor
import ic.android.ui.view.material.MaterialView
import ic.base.kfunctions.DoNothing1
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

class AndroidTumblerView (context: Context) : MaterialView(context),
    AndroidView, TumblerView {


	override fun getIntrinsicMinWidthInPx(containerHeight: Int) =
		super<AndroidView>.getIntrinsicMinWidthInPx(containerHeight)

	override fun getIntrinsicMinHeightInPx(containerWidth: Int) =
		super<AndroidView>.getIntrinsicMinHeightInPx(containerWidth)


	override var state = false
		set(value) {
			field = value
			updateTumbler()
		}


	private val handleView : MaterialView





	override var colorArgb =
		0xFF000000.toInt()
		set(value) {
			field = value
			updateTumbler()
		}


	override var inactiveColorArgb =
		0xFF808080.toInt()
		set(value) {
			field = value
			updateTumbler()
		}


	override var onChangeState : (Boolean) -> Unit = DoNothing1





	init {
		handleView = MaterialView(context).apply {

			// A 14 dp radius on a 28 dp square makes the handle a circle.
			val cornerRadius = dpToPx(14f)
			setMaterialParameters(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0xFFFFFFFF.toInt())
			elevation = (4 * androidScreenDensityFactor).toInt().toFloat()
			// Shifting down 2 dp centers the 28 dp handle in the 32 dp track: (32 - 28) / 2 = 2.
			translationY = (2 * androidScreenDensityFactor).toInt().toFloat()

			this@AndroidTumblerView.addView(
				this,
				dpToPx(28f),
				dpToPx(28f)
			)

		}
		isClickable = true
		setOnClickListener {
			// The listener only reports the requested value; state stays as it is unless the
			// callback assigns it.
			onChangeState(!state)
		}
	}





	private fun updateTumbler() {
		// 16 dp is half the 32 dp height, so both ends of the track are fully round.
		val cornerRadius = dpToPx(16f)
		setMaterialParameters(
			cornerRadius, cornerRadius, cornerRadius, cornerRadius,
			if (state) colorArgb
			else inactiveColorArgb
		)
		// When off, the handle keeps a 2 dp margin on the left; when on, it sits at 52 - 28 - 2 =
		// 22 dp, which leaves the same margin on the right.
		handleView.translationX = ((
			if (state) 22
			else 2
		) * androidScreenDensityFactor).toInt().toFloat()
	}




	override var color : Color
		get() = Color.fromArgb(colorArgb)
		set(value) { colorArgb = Color.toArgb(value.red, value.green, value.blue, value.alpha) }

	override var inactiveColor : Color
		get() = Color.fromArgb(inactiveColorArgb)
		set(value) { inactiveColorArgb = Color.toArgb(value.red, value.green, value.blue, value.alpha) }


	private var onUpdateAction : Action = DoNothingAction

	override var widthDp : Float = 52f
	override var heightDp : Float = 32f

	override var weight : Float = 1f

	override var horizontalAlign : Float = center
	override var verticalAlign : Float = center

	override fun setUpdateAction(action: Action) {
		onUpdateAction = action
	}

	override fun callUpdateAction() {
		onUpdateAction.run()
	}


}


// Converts dp to px, keeping infinities as the extreme Int values
private fun dpToPx (dp : Float) : Int {
	// Finite values are truncated toward zero, e.g. 14 dp at density 2.625 gives 36 px.
	return when (dp) {
		Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
		Float.POSITIVE_INFINITY -> Int.MAX_VALUE
		else -> (dp * screenDensityFactor).toInt()
	}
}
