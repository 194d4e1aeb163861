package ic.android.graphics.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A filled circle of one ARGB color, as large as fits in the bounds and centred in them.
 */
class CircleDrawable(colorArgb: Int) : Drawable() {

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = colorArgb }

	override fun draw(canvas: Canvas) {
		val bounds = bounds
		val radius = minOf(bounds.width(), bounds.height()) / 2f
		canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
	}

	override fun setAlpha(alpha: Int) {
		paint.alpha = alpha
		invalidateSelf()
	}

	override fun setColorFilter(colorFilter: ColorFilter?) {
		paint.colorFilter = colorFilter
		invalidateSelf()
	}

	@Deprecated("Deprecated in Java")
	override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

}
