/*
 * Clips its children's drawing to a centred circle whose radius is half the smaller side times
 * circleScaleValue; for example, a 200×100 view gives a radius of 50.
 */
package ic.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

class CircleCroppedView @JvmOverloads constructor(

	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {

	private var circleScaleValue = 1f

	override fun dispatchDraw(canvas: Canvas) {
		with(Path()) {
			addCircle(
				width / 2f,
				height / 2f,
				(min(width, height) / 2f) * circleScaleValue,
				Path.Direction.CW
			)
			// The clip is set before super.dispatchDraw, so every child is drawn inside the
			// circle.
			canvas.clipPath(this)
		}
		super.dispatchDraw(canvas)
	}

}
