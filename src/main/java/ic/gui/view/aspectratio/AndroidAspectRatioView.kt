/*
 * Keeps a decorator view at a width-to-height ratio when the parent fixes exactly one side: the
 * other side is derived from it, then children are measured at exactly that size. If both sides or
 * neither side is exact, the parent class measures as usual.
 */
package ic.gui.view.aspectratio

import android.content.Context
import android.view.View
import ic.gui.view.decor.AndroidDecoratorView

class AndroidAspectRatioView (context: Context) : AndroidDecoratorView(context), AspectRatioView {

    override var aspectRatio: Float = 1F
    set(value) {
        field = value
        // Requests a new measure pass so the new ratio takes effect.
        requestLayout()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val specWidth = when (View.MeasureSpec.getMode(widthMeasureSpec)) {
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(widthMeasureSpec)
            else -> null
        }
        val specHeight = when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightMeasureSpec)
            else -> null
        }
        when {
            specWidth != null && specHeight == null -> {
                // Height is width divided by the ratio, truncated: an exact width of 300 with
                // ratio 1.5 gives a height of 200.
                setMeasuredDimension(specWidth, (specWidth / aspectRatio).toInt())
            }
            specWidth == null && specHeight != null -> {
                setMeasuredDimension((specHeight * aspectRatio).toInt(), specHeight)
            }
            else -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
        }
        // Children get the derived size as exact specs, so they fill the ratio box.
        measureChildren(
            View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY),
        )
    }

}
