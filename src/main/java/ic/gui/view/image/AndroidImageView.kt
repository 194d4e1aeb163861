/*
 * Adapts an Android image widget to the library's ImageView. Each property setter stores its value
 * and pushes it straight onto the widget as a drawable or bitmap, a ScaleType, a tint,
 * clickability or a draw filter. The tint is stored once, as ARGB, and the color property converts
 * through it. onDraw and onMeasure wrap the base widget's drawing and sizing.
 */
package ic.gui.view.image

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.DrawFilter
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.view.View

import ic.android.ui.activity.ext.nav.external.goToImageViewer
import ic.android.ui.view.ProportionallyScaledImageView
import ic.android.ui.view.image.ext.clearImage
import ic.android.ui.view.image.ext.setTintColor
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.graphics.image.Image
import ic.graphics.image.ImageFromAndroidDrawable
import ic.graphics.image.ext.asAndroidBitmap
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

@ExperimentalUnsignedTypes
class AndroidImageView (context: Context) :
	ProportionallyScaledImageView(context),
	AndroidView,
	ImageView
{

	// Both supertypes give a default; the ImageView one applies.
	override fun getIntrinsicMinWidthInPx(containerHeight: Int) = super<ImageView>.getIntrinsicMinWidthInPx(containerHeight)
	override fun getIntrinsicMinHeightInPx(containerWidth: Int) = super<ImageView>.getIntrinsicMinHeightInPx(containerWidth)


	override var weight: Float = 0F
	override var horizontalAlign: Float = center
	override var verticalAlign: Float = center

	/*
		ImageView
	 */

	override var image: Image? = null

		get() = field

		set(value) {

			// Assigning an equal image does nothing, so the widget is not reloaded.
			if (value == field) return
			field = value

			// A resource image comes as a drawable (AndroidGraphicsResources): shown as it is.
			if (value is ImageFromAndroidDrawable) { setImageDrawable(value.androidDrawable); return }

			// Any other image is converted to a bitmap. A null image, or a null conversion result,
			// clears the widget.
			val bitmap = value?.asAndroidBitmap

			if (bitmap != null)
				{ setImageBitmap(bitmap) }

			else
				{ clearImage() }

		}


	// The initializer does not run the setter, so this property only sets scaleType once it is
	// assigned.
	override var scaleMode: ScaleMode = ScaleMode.Fit

		get () = field

		set(value) {
			field = value

			this.scaleType = when (value) {
				is ScaleMode.Center -> android.widget.ImageView.ScaleType.CENTER_INSIDE
				is ScaleMode.Crop -> android.widget.ImageView.ScaleType.CENTER_CROP
				is ScaleMode.Fit -> android.widget.ImageView.ScaleType.FIT_CENTER
				is ScaleMode.Stretch -> android.widget.ImageView.ScaleType.FIT_XY
			}

		}


	override var tintColor: Color?

		get () = tintColorArgb?.let { Color.fromArgb(it) }

		set (value) {
			// The color is stored as packed ARGB through tintColorArgb, so the two properties
			// always agree; null removes the tint.
			tintColorArgb = value?.let { Color.toArgb(it.red, it.green, it.blue, it.alpha) }
		}


	override var tintColorArgb: Int? = null

		get () = field

		set (value) {

			if (value == field) return
			field = value

			this.setTintColor(value)

		}


	override var isViewableExternally: Boolean = false

		get () = field

		set (value) {

			field = value

			// Turning this off makes the view unclickable. A listener that was already installed
			// is kept and reused the next time this is turned on.
			isClickable = value
			isFocusable = value

			if (value.not()) return
			if (onClickListener != null) return

			// The image is read when the click happens, so the viewer shows the current image. The
			// context must be an Activity, or the cast throws.
			onClickListener = View.OnClickListener {
				image?.let {

					(context as Activity).goToImageViewer(it.asAndroidBitmap)

				}
			}

			setOnClickListener(onClickListener)

		}

	private var onClickListener: View.OnClickListener? = null


	override var toUseAntialiasing = true

		set(value) {

			field = value

			// Turning antialiasing off clears FILTER_BITMAP_FLAG while drawing, so scaled bitmaps
			// are sampled without filtering; null leaves the canvas paint flags untouched.
			drawFilter =
				if (value) null
				else
					PaintFlagsDrawFilter(
						/* clearBits */ Paint.FILTER_BITMAP_FLAG,
						/* setBits */ 0
					)

		}

	private var drawFilter: DrawFilter? = null


	/*
		View
	 */

	private var onUpdateAction: Action = DoNothingAction

	override var widthDp: Float = 0F

	override var heightDp: Float = 0F

	// Until this is called, callUpdateAction runs DoNothingAction.
	override fun setUpdateAction (action: Action) {
		onUpdateAction = action
	}

	override fun callUpdateAction () {
		onUpdateAction.run()
	}


	/*
		AndroidView
	 */

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

		// When both dp sizes are infinite, only an EXACTLY spec gives a size and any other mode
		// gives 0. For example, width EXACTLY 300 and height AT_MOST 500 measure as 300 by 0.
		if (
			widthDp == Float.POSITIVE_INFINITY &&
			heightDp == Float.POSITIVE_INFINITY
		) setMeasuredDimension(
			when (View.MeasureSpec.getMode(widthMeasureSpec)) {
				View.MeasureSpec.AT_MOST -> 0
				View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(widthMeasureSpec)
				else -> 0
			},
			when (View.MeasureSpec.getMode(heightMeasureSpec)) {
				View.MeasureSpec.AT_MOST -> 0
				View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightMeasureSpec)
				else -> 0
			}
		)

		else super.onMeasure(widthMeasureSpec, heightMeasureSpec)

	}


	override fun onDraw(canvas: Canvas) {
		// The previous filter is restored after drawing, so the shared canvas is unchanged for
		// later views.
		val oldDrawFilter = canvas.drawFilter
		canvas.drawFilter = drawFilter
		super.onDraw(canvas)
		canvas.drawFilter = oldDrawFilter
	}

}
