/*
 * A frame with a white rounded-rectangle background whose children are clipped to the same
 * outline. Every corner gets cornersRadiusPx, and the two top corners also get topCornersRadiusPx
 * added. Each setter rebuilds the radii and the background, and dispatchDraw reuses those radii to
 * clip on API 21 and later.
 */
package ic.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.AttributeSet
import ic.android.R
import ic.android.ui.view.frame.FrameLayout

open class RoundCornersView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {


	/**
	 * This is filled in init through updateRadiiAndBackground, so it is set before dispatchDraw
	 * reads it.
	 */
	private lateinit var radii: FloatArray

	private var topCornersRadius: Float = 0f

	private var cornersRadius: Int = 0

	var cornersRadiusPx: Int
		get() = cornersRadius
		set(newCornersRadiusPx) {
			cornersRadius = newCornersRadiusPx
			updateRadiiAndBackground()
		}

	var topCornersRadiusPx: Float
		get() = topCornersRadius
		set(newTopCornersRadiusPx) {
			topCornersRadius = newTopCornersRadiusPx
			updateRadiiAndBackground()
		}


	init {
		clipToPadding = true
		topCornersRadius = 0f
		if (attrs != null) {
			val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornersView)
			cornersRadius = typedArray.getDimensionPixelSize(R.styleable.RoundCornersView_cornersRadius, 0)
			topCornersRadius = typedArray.getDimension(R.styleable.RoundCornersView_topCornersRadius, 0f)
			typedArray.recycle()
		}
		updateRadiiAndBackground()
	}


	private fun updateRadiiAndBackground() {
		// The values are x and y radius pairs for top-left, top-right, bottom-right and
		// bottom-left. With cornersRadius 8 and topCornersRadius 4, the top corners get 12 and the
		// bottom corners get 8.
		radii = floatArrayOf(
			cornersRadius + topCornersRadius,
			cornersRadius + topCornersRadius,
			cornersRadius + topCornersRadius,
			cornersRadius + topCornersRadius,
			0f + cornersRadius,
			0f + cornersRadius,
			0f + cornersRadius,
			0f + cornersRadius
		)
		val roundCornersShape = RoundRectShape(radii, null, null)
		val shapeDrawable = ShapeDrawable(roundCornersShape).apply {
			paint.color = 0xFFFFFFFF.toInt()
		}
		background = shapeDrawable
	}


	override fun dispatchDraw(canvas: Canvas) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			val path = Path()
			val rect = RectF(canvas.clipBounds)
			path.addRoundRect(rect, radii, Path.Direction.CW)
			canvas.clipPath(path)
		}
		super.dispatchDraw(canvas)
	}


}
