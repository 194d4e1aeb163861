/*
 * Keeps its height and width in a fixed proportion, where the ratio is width divided by height and
 * defaults to 1. The ratio comes from the aspectRatio XML attribute at construction or from the
 * aspectRatio property later. When exactly one dimension is fixed by the parent, the other is
 * derived from it, and children are then measured to exactly that size.
 */
package ic.android.ui.view.ratio

import android.content.Context
import android.util.AttributeSet
import ic.android.ui.view.layout.frame.FrameLayout
import ic.base.R

open class AspectRatioView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	
	private var aspectRatioValue = 1f
	
	var aspectRatio: Float
		get() = aspectRatioValue
		set(value) {
			// Setting the ratio only takes effect on the next measure pass, which requestLayout
			// schedules.
			aspectRatioValue = value
			requestLayout()
		}
	
	init {
		if (attrs != null) {
			val styleable = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView)
			aspectRatioValue = styleable.getFloat(R.styleable.AspectRatioView_aspectRatio, 1f)
			// The typed array must be recycled once the value is read.
			styleable.recycle()
		}
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		
		val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
			MeasureSpec.getSize(widthMeasureSpec)
		} else null
		
		val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			MeasureSpec.getSize(heightMeasureSpec)
		} else null
		
		// With an exact width of 300 and a ratio of 1.5, the height becomes 300 / 1.5 = 200; toInt
		// truncates any fraction.
		if (width != null && height == null) {
			setMeasuredDimension(width, (width / aspectRatio).toInt())
		}
		else if (width == null && height != null) {
			// With an exact height of 200 and a ratio of 1.5, the width becomes 200 * 1.5 = 300.
			setMeasuredDimension((height * aspectRatio).toInt(), height)
		}
		else {
			// When both or neither dimension is exact, no ratio is applied, and returning skips
			// the child measuring below.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
			return
		}
		
		measureChildren(
			MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
		)
	}
}
