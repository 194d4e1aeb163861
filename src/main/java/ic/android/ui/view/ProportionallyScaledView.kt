/*
 * A FrameLayout that lays out its children at intrinsicSize on one axis and then scales them to
 * fit the exactly given size. When the width is exact and the height is not, the children are
 * measured at intrinsicSize wide with a free height, and the layout takes the tallest child's
 * height times the scale. The case where the height is exact mirrors this. The scale is then
 * applied to each child. intrinsicSize comes from the XML attribute or from the setter, which
 * requests a new layout.
 */
package ic.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ic.base.R

// todo: UNSPECIFIED
class ProportionallyScaledView @JvmOverloads constructor(

	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {

	private var intrinsicSizeValue = 0

	init {
		if (attrs != null) {

			val styledAttributes = context.obtainStyledAttributes(
				attrs,
				R.styleable.ProportionallyScaledView
			)

			styledAttributes.getDimensionPixelSize(
				R.styleable.ProportionallyScaledView_intrinsicSize,
				0
			).also { intrinsicSizeValue = it }

			styledAttributes.recycle()


		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

		val width: Int? = when (MeasureSpec.getMode(widthMeasureSpec)) {
			MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
			else -> null
		}

		val height: Int? = when (MeasureSpec.getMode(heightMeasureSpec)) {
			MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
			else -> null
		}

		// When both specs are exact, or neither is, measuring reaches the else branch and throws.
		val kayScale = when {

			/**
			 * If width is exactly set,
			 * and height is wrap content
			 */
			width != null && height == null -> {

				var childSize = 0
				for (i in 0 until childCount) {
					val child = getChildAt(i)
					child.measure(
						MeasureSpec.makeMeasureSpec(intrinsicSize, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
					)
					if (child.measuredHeight > childSize) childSize = child.measuredHeight
				}

				// For example, an exact width of 600 with intrinsicSize 300 gives a scale of 2, so
				// a tallest child of 150 makes the height 300.
				val kayScale = width.toFloat() / intrinsicSize
				val targetHeight = (childSize * kayScale).toInt()

				setMeasuredDimension(width, targetHeight)

				kayScale

			}

			/**
			 * If height is exactly set,
			 * and width is wrap content
			 */
			width == null && height != null -> {

				var childSize = 0
				for (i in 0 until childCount) {
					val child = getChildAt(i)
					child.measure(
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(intrinsicSize, MeasureSpec.EXACTLY)
					)
					if (child.measuredWidth > childSize) childSize = child.measuredWidth
				}

				val kayScale = height.toFloat() / intrinsicSize
				val targetWidth = (childSize * kayScale).toInt()

				setMeasuredDimension(targetWidth, height)

				kayScale

			}

			else -> throw IllegalStateException("width: $width, height: $height")

		}

		for (i in 0 until childCount) {
			val child = getChildAt(i)
			// With the pivot at 0,0, the scaled children grow right and down from their laid-out
			// origin.
			child.pivotX = 0f
			child.pivotY = 0f
			child.scaleX = kayScale
			child.scaleY = kayScale
		}

	}

	var intrinsicSize: Int
		get() = intrinsicSizeValue
		set(value) {
			intrinsicSizeValue = value
			requestLayout()
		}

}
