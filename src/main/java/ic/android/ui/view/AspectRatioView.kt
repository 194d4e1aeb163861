/*
 * Sizes a frame so its width-to-height ratio matches aspectRatio. It takes the one exactly
 * specified dimension from the parent and derives the other, then forces its children to that
 * exact size. The ratio comes from the aspectRatio XML attribute, defaults to 1, and can be
 * changed later through the property.
 */
package ic.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ic.android.R

class AspectRatioView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {


	private var aspectRatio_ = 1.0f


	var aspectRatio: Float
		get() = aspectRatio_
		set(newAspectRatio) {
			aspectRatio_ = newAspectRatio
			requestLayout()
		}


	init {
		if (attrs != null) {
			val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView)
			aspectRatio_ = styledAttrs.getFloat(R.styleable.AspectRatioView_aspectRatio, 1.0f)
			styledAttrs.recycle()
		}
	}


	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

		val width = run {
			val widthMode = MeasureSpec.getMode(widthMeasureSpec)
			if (widthMode == MeasureSpec.EXACTLY) {
				MeasureSpec.getSize(widthMeasureSpec)
			} else {
				null
			}
		}

		val height = run {
			val heightMode = MeasureSpec.getMode(heightMeasureSpec)
			if (heightMode == MeasureSpec.EXACTLY) {
				MeasureSpec.getSize(heightMeasureSpec)
			} else {
				null
			}
		}

		when {
			// Exactly one side must be fixed. With ratio 1.5, a fixed width of 300 gives a height
			// of 200, and a fixed height of 200 gives a width of 300. If both sides or neither are
			// fixed, this throws.
			width != null && height == null -> {
				setMeasuredDimension(width, (width / aspectRatio).toInt())
			}
			width == null && height != null -> {
				setMeasuredDimension((height * aspectRatio).toInt(), height)
			}
			else -> throw IllegalStateException("width: $width, height: $height")
		}

		measureChildren(
			MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
		)

	}


}
