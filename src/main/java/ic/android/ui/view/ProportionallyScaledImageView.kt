/*
 * An ImageView that, for bitmap drawables, derives one side from the other by the image's aspect
 * ratio. onMeasure turns the layout width and height into a fixed pixel size, or -1 for wrap
 * content. It then measures the image unconstrained to get its natural ratio and raises that ratio
 * to at least minAspectRatio. Finally it computes the wrap-content side from the fixed one. Other
 * drawables, and other combinations of sizes, fall back to normal ImageView measuring.
 */
package ic.android.ui.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

open class ProportionallyScaledImageView @JvmOverloads constructor(

	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0

) : ImageView(context, attrs, defStyleAttr) {

	init {
		scaleType = ScaleType.FIT_CENTER
	}

	// Returns a fixed size in px, or -1 when the size should follow the aspect ratio
	private fun Int.getDimension(measureSpec: Int) = when (val layoutParam = this) {
		ViewGroup.LayoutParams.WRAP_CONTENT -> -1
		// MATCH_PARENT gives a real size only under EXACTLY; otherwise it counts as 0.
		ViewGroup.LayoutParams.MATCH_PARENT -> when (MeasureSpec.getMode(measureSpec)) {
			MeasureSpec.UNSPECIFIED -> 0
			MeasureSpec.AT_MOST -> 0
			MeasureSpec.EXACTLY -> MeasureSpec.getSize(measureSpec)
			else -> 0
		}
		else -> layoutParam
	}

	var minAspectRatio = 0f
		set(value) {
			field = value
			requestLayout()
		}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

		if (drawable !is BitmapDrawable) {
			return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		}

		val paramWidth = layoutParams.width.getDimension(widthMeasureSpec)
		val paramHeight = layoutParams.height.getDimension(heightMeasureSpec)

		super.onMeasure(
			MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
			MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
		)

		val aspectRatio = (measuredWidth.toFloat() / measuredHeight).run {
			when {
				this < minAspectRatio -> minAspectRatio
				this > Float.POSITIVE_INFINITY -> Float.POSITIVE_INFINITY
				else -> this
			}
		}

		when {

			paramWidth >= 0 && paramHeight < 0 -> {
				// For example, a width of 300 with a ratio of 1.5 gives a height of 200.
				setMeasuredDimension(paramWidth, (paramWidth / aspectRatio).toInt())
			}

			paramWidth < 0 && paramHeight >= 0 -> {
				setMeasuredDimension((paramHeight * aspectRatio).toInt(), paramHeight)
			}

			else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		}

	}

}
