/*
 * Shows a blurred copy of whatever the window draws behind this view, with a tint over it and
 * rounded corners. Each capture renders the root view into a screen-sized bitmap. While isDrawing
 * is set, the view's own background throws Break, so the capture stops just before this view and
 * holds only what lies under it. The first draw blurs synchronously and caches the result. With
 * toInvalidateConstantly, later draws refresh it on a background thread and swap the result in on
 * the main handler.
 */
package ic.android.ui.view.blurview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import ic.android.R
import ic.android.graphics.bitmap.ext.blur.copyBlur
import ic.android.ui.activity.ext.getScreenSizePx
import ic.android.ui.view.View
import ic.android.util.handler.globalHandler
import ic.base.throwables.Break
import ic.interfaces.cancelable.Cancelable
import ic.parallel.thread.Thread

class BlurView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
): View(context, attrs, defStyle) {


	var blurRadiusPx = 0

		set(newValue) {
			// Changing the radius drops the cached bitmap and any pending refresh, so the next
			// onDraw blurs again synchronously with the new value.
			field = newValue
			blurTask?.cancel()
			blurTask = null
			blurredBitmap?.recycle()
			blurredBitmap = null
			invalidate()
		}

	var tintColorArgb = 0

		set(newValue) {
			field = newValue
			invalidate()
		}

	var cornersRadiusPx = 0

		set(newRadius) {
			field = newRadius
			// Both init branches install this background, so the Break hook is always present. The
			// same radius is used to clip in onDraw.
			background = object: GradientDrawable() {

				init {
					shape = RECTANGLE
					cornerRadii = floatArrayOf(
						/* leftTopRadius = */ newRadius.toFloat(),
						/* leftTopRadius = */ newRadius.toFloat(),
						/* rightTopRadius = */ newRadius.toFloat(),
						/* rightTopRadius = */ newRadius.toFloat(),
						/* rightBottomRadius = */ newRadius.toFloat(),
						/* rightBottomRadius = */ newRadius.toFloat(),
						/* leftBottomRadius = */ newRadius.toFloat(),
						/* leftBottomRadius = */ newRadius.toFloat()
					)
					setColor(0xFFFFFFFF.toInt())
					setStroke(0, 0)
				}

				override fun draw(canvas: Canvas) {
					// Aborts the root view capture when it reaches this view's own background
					if (isDrawing) throw Break
					super.draw(canvas)
				}

			}
			invalidate()
		}

	private var toInvalidateConstantly = false

	private var isDrawing: Boolean = false

	private val whitePaint = Paint().apply { color = 0xFFFFFFFF.toInt() }

	private var blurredBitmap: Bitmap? = null

	private var blurTask: Cancelable? = null


	init {
		if (attrs == null) {
			cornersRadiusPx = 0
		} else {
			val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.BlurView)
			blurRadiusPx = styledAttrs.getDimensionPixelSize(R.styleable.BlurView_blurRadius, blurRadiusPx)
			tintColorArgb = styledAttrs.getColor(R.styleable.BlurView_tintColor, tintColorArgb)
			cornersRadiusPx = styledAttrs.getDimensionPixelSize(R.styleable.BlurView_cornersRadius, cornersRadiusPx)
			toInvalidateConstantly = styledAttrs.getBoolean(R.styleable.BlurView_toInvalidateConstantly, toInvalidateConstantly)
			styledAttrs.recycle()
		}
	}


	private fun captureOriginalBitmap(): Bitmap {
		// The context must be an Activity; any other context fails this cast.
		val screenSizePx = (context as Activity).getScreenSizePx()
		val originalBitmap = Bitmap.createBitmap(
			screenSizePx.x,
			screenSizePx.y,
			Bitmap.Config.ARGB_8888
		)
		try {
			val canvas = Canvas(originalBitmap)
			rootView.draw(canvas)
		} catch (ignore: Break) { }
		return originalBitmap
	}


	override fun onDraw(canvas: Canvas) = try {

		isDrawing = true

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			val path = Path()
			val rect = RectF(canvas.clipBounds)
			path.addRoundRect(rect, cornersRadiusPx.toFloat(), cornersRadiusPx.toFloat(), Path.Direction.CW)
			canvas.clipPath(path)
		}

		if (blurredBitmap == null) {

			val originalBitmap = captureOriginalBitmap()
			blurredBitmap = originalBitmap.copyBlur(blurRadiusPx).also {
				// copyBlur can return the same bitmap, so the original is recycled only when a
				// distinct copy comes back.
				if (originalBitmap != it) originalBitmap.recycle()
			}
			if (toInvalidateConstantly) invalidate()

		} else if (toInvalidateConstantly && blurTask == null) {

			val originalBitmap = captureOriginalBitmap()
			val blurRadius = blurRadiusPx

			// The Cancelable below sets this flag, and the posted callback then discards its
			// result.
			var toCancel = false

			blurTask = when {

				(blurRadius < 0.5) -> {
					blurTask = null
					blurredBitmap!!.recycle()
					blurredBitmap = originalBitmap
					invalidate()
					null
				}

				else -> {
					object: Thread() {

						override fun toDoInBackground() {
							val newBlurredBitmap = originalBitmap.copyBlur(blurRadius)
							globalHandler.post {
								if (!toCancel) {
									blurTask = null
									blurredBitmap!!.recycle()
									blurredBitmap = newBlurredBitmap
									if (newBlurredBitmap != originalBitmap) originalBitmap.recycle()
									invalidate()
								}
							}
						}

					}.startNonBlockingOrThrowNotNeeded()
					object: Cancelable {

						override fun cancel() {
							toCancel = true
						}

					}
				}

			}

		}

		canvas.drawCircle(0f, 1f, 1f, whitePaint)
		val locationOnScreen = IntArray(2)
		getLocationOnScreen(locationOnScreen)
		// The capture is screen-sized, so shifting it by minus this view's screen position lines
		// up the part directly behind the view.
		canvas.drawBitmap(
			blurredBitmap!!,
			(0 - locationOnScreen[0]).toFloat(),
			(0 - locationOnScreen[1]).toFloat(),
			null
		)
		canvas.drawColor(tintColorArgb)

	} finally {

		// This is cleared even if drawing throws, so later root captures are not cut short at this
		// background.
		isDrawing = false

	}


	override fun onDetachedFromWindow() {
		// The cached bitmap is dropped here, so a reattached view captures and blurs afresh on its
		// next draw.
		blurTask?.cancel()
		blurTask = null
		blurredBitmap?.let {
			it.recycle()
			blurredBitmap = null
		}
		super.onDetachedFromWindow()
	}


}
