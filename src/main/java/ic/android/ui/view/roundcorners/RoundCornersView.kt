/*
 * A frame layout that paints itself a white rounded-rectangle background and clips its children's
 * drawing to the same rounded outline. Radii come from XML attributes at construction, or from
 * cornersRadiusPx later. Each change rebuilds the shared radii array and the background, and
 * dispatchDraw reuses that array, so the background and the clip use one set of radii. The two top
 * corners add topCornersRadiusPx to the base radius.
 */
package ic.android.ui.view.roundcorners

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet

import ic.android.ui.view.layout.frame.FrameLayout
import ic.base.R

open class RoundCornersView @JvmOverloads constructor (
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(
	context = context,
	attrs = attrs,
	defStyleAttr = defStyleAttr
) {

	private var cornersRadiusPxField: Int = 0

	var cornersRadiusPx: Int
		get() = cornersRadiusPxField
		set (value) {
			cornersRadiusPxField = value
			updateRadiiAndBackground()
		}

	private lateinit var radii: FloatArray

	private var topCornersRadiusPx: Float = 0f

	init {
		setClipToPadding(true)
		if (attrs != null) {
			context.obtainStyledAttributes(attrs, R.styleable.RoundCornersView).apply {
				cornersRadiusPxField = getDimensionPixelSize(R.styleable.RoundCornersView_cornersRadius, 0)
				topCornersRadiusPx = getDimension(R.styleable.RoundCornersView_topCornersRadius, 0f)
				recycle()
			}
		}
		// Must run even without attrs, because radii is lateinit and dispatchDraw reads it.
		updateRadiiAndBackground()
	}

	private fun updateRadiiAndBackground(
	) {
		// Holds eight values, an x and y pair per corner, starting top-left and going clockwise; a
		// radius of 8 with a top radius of 4 gives 12 for both top corners and 8 for both bottom
		// corners.
		radii = floatArrayOf(
			cornersRadiusPx + topCornersRadiusPx, cornersRadiusPx + topCornersRadiusPx,
			cornersRadiusPx + topCornersRadiusPx, cornersRadiusPx + topCornersRadiusPx,
			cornersRadiusPx.toFloat(), cornersRadiusPx.toFloat(), cornersRadiusPx.toFloat(),
			cornersRadiusPx.toFloat()
		)
		background = ShapeDrawable(RoundRectShape(radii, null, null)).apply {
			paint.color = Color.WHITE
		}
	}

	override fun dispatchDraw(
		canvas: Canvas
	) {
		val path = Path()
		path.addRoundRect(
			RectF(canvas.clipBounds), radii, Path.Direction.CW
		)
		canvas.clipPath(path)
		super.dispatchDraw(canvas)
	}

}
