/*
 * Draws a blurred copy of the screen content behind this view, clipped to a rounded rectangle.
 * During onDraw it renders the root view into a screen-sized bitmap and stops when it reaches this
 * view's own background. It blurs the result and draws it shifted by the view's screen position,
 * so the blur lines up with what lies underneath. The first frame blurs synchronously. When
 * toInvalidateConstantly is set, later frames re-capture, blur on a background thread and swap the
 * result in on the main handler, with blurTask holding off a second task. The radius setter and
 * onDetachedFromWindow reset blurredBitmap and blurTask.
 */
package ic.android.ui.view.blur

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import ic.android.graphics.bitmap.ext.blur.copyBlur
import ic.android.ui.activity.ext.getScreenSizePx
import ic.android.ui.view.View
import ic.android.util.handler.globalHandler
import ic.base.R
import ic.base.escape.breakable.Break
import ic.base.throwables.NotNeededException
import ic.ifaces.cancelable.Cancelable
import ic.parallel.thread.Thread

/**
 * [Ru] Позволяет размыть view
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    // Properties


    var blurRadiusPx = 0;set(value) {
        // Dropping the pending task and the cached bitmap makes the next onDraw re-capture and
        // blur synchronously with the new radius.
        field = value
        blurTask?.cancel()
        blurTask = null
        blurredBitmap?.recycle()
        blurredBitmap = null
        invalidate()
    }


    var cornersRadiusPx = 0;set(value) {
        field = value
        // The capture can stop at this view because this background's draw checks isDrawing.
        background = object : GradientDrawable() {

            init {
                shape = RECTANGLE
                // Eight values, an x and a y radius for each of the four corners, all equal to the
                // new radius.
                cornerRadii = {
                    val list = ArrayList<Float>(8)
                    repeat(8) { list.add(value.toFloat()) }
                    list.toFloatArray()
                }()
                setColor(Color.WHITE)
                // A zero-width stroke, so only the white fill is drawn.
                setStroke(0, 0)
            }

            override fun draw(canvas: Canvas) {
                when {
                    // Aborts capturing the root view once it reaches this view
                    isDrawing -> throw Break
                    else -> super.draw(canvas)
                }
            }

        }
        invalidate()
    }


    /**
     * Draws the whole view hierarchy from the root into a bitmap the size of the screen. The Break
     * thrown by this view's background ends the draw early, so the bitmap holds only what was
     * drawn before this view, and the catch keeps that partial result. The cast requires the
     * context to be an Activity.
     */
    private fun captureOriginalBitmap(): Bitmap = {
        val size = (context as Activity).getScreenSizePx()
        Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888).also {
            try {
                rootView.draw(Canvas(it))
            } catch (ignored: Break) {}
        }
    }()


    /**
     * Screen-sized blurred image drawn on each frame; null means the next onDraw must produce one
     * synchronously.
     */
    private var blurredBitmap: Bitmap? = null


    /**
     * Non-null while a background blur is in flight, which keeps onDraw from starting another one.
     */
    private var blurTask: Cancelable? = null


    /**
     * Read from XML; when true, each draw schedules another draw, so the blur follows content that
     * changes.
     */
    private var toInvalidateConstantly = false


    // Drawing


    private val whitePaint = Paint().apply {
        color = Color.TRANSPARENT
    }


    /**
     * True only while onDraw runs, so the background's draw can tell it was reached through this
     * view's own capture.
     */
    private var isDrawing = false


    // Constructor


    init {

        // The assignment runs the setter, so the rounded white background is installed even
        // without XML attributes.
        if (attrs == null) {
            cornersRadiusPx = 0
        } else {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.BlurView
            )

            // Each attribute falls back to the current value, so a missing attribute keeps the
            // default, and the property setters run as usual.
            blurRadiusPx = typedArray.getDimensionPixelSize(
                R.styleable.BlurView_blurRadius,
                blurRadiusPx
            )

            cornersRadiusPx = typedArray.getDimensionPixelSize(
                R.styleable.BlurView_cornersRadius,
                cornersRadiusPx
            )

            toInvalidateConstantly = typedArray.getBoolean(
                R.styleable.BlurView_toInvalidateConstantly,
                toInvalidateConstantly
            )

            typedArray.recycle()
        }

    }


    override fun onDraw(canvas: Canvas) {

        // Set before any capture so the background's draw aborts the root render; the finally
        // block clears it even if drawing throws.
        isDrawing = true
        try {

            // Clipping to a rounded rectangle over the clip bounds gives the drawn bitmap the same
            // corner radius as the background.
            canvas.clipPath(
                {
                    val path = Path()
                    path.addRoundRect(
                        RectF(canvas.clipBounds),
                        cornersRadiusPx.toFloat(),
                        cornersRadiusPx.toFloat(),
                        Path.Direction.CW
                    )
                    path
                }()
            )

            when (blurredBitmap) {

                null -> {
                    // First frame: capture and blur on the UI thread, then recycle the original
                    // unless copyBlur handed back the same bitmap.
                    val originalBitmap = captureOriginalBitmap()
                    blurredBitmap = originalBitmap.copyBlur(blurRadiusPx)
                        .apply { if (originalBitmap !== this) originalBitmap.recycle() }
                    // Schedules another frame, which then takes the background branch below.
                    if (toInvalidateConstantly) invalidate()
                }

                else -> if (toInvalidateConstantly) if (blurTask == null) {

                    // The capture happens on the UI thread during drawing; only the blur runs in
                    // the background.
                    val originalBitmap = captureOriginalBitmap()
                    // Copied into a local so that a later setter call does not change this task's
                    // blur.
                    val blurRadiusPx = this.blurRadiusPx
                    blurTask = when {
                        // Because the radius is an integer, this means zero or less: the unblurred
                        // capture replaces the cached bitmap directly and no task is started.
                        blurRadiusPx < 0.5 -> {
                            blurTask = null
                            blurredBitmap!!.recycle()
                            blurredBitmap = originalBitmap
                            invalidate()
                            null
                        }
                        else -> {
                            var isCanceled = false
                            val copyBlurTask = object : Thread() {

                                // Runs off the UI thread; the result comes back through
                                // globalHandler, so the bitmap swap and invalidate happen on the
                                // main thread.
                                override fun toDoInBackground() {
                                    val blurredBitmapLocal = originalBitmap.copyBlur(blurRadiusPx)

                                    val isCanceledLocal = false
                                    globalHandler.post {
                                        // The result of a canceled task is dropped, so it cannot
                                        // replace the bitmap after the radius changed or the view
                                        // was detached.
                                        if (isCanceledLocal || isCanceled) return@post
                                        blurTask = null
                                        blurredBitmap!!.recycle()
                                        blurredBitmap = blurredBitmapLocal
                                        if (originalBitmap !== blurredBitmapLocal) {
                                            originalBitmap.recycle()
                                        }
                                        invalidate()
                                    }

                                }

                            }
                            try {
                                // A NotNeededException from the start call is rethrown as a
                                // RuntimeException.
                                copyBlurTask.startBlockingOrThrowNotNeeded()
                            } catch (e: NotNeededException) {
                                throw RuntimeException("Service is already started")
                            }
                            // Canceling only sets the flag that the posted callback reads; the
                            // blur itself still runs to the end.
                            object : Cancelable {
                                override fun cancel() {
                                    isCanceled = true
                                }
                            }
                        }
                    }
                }

            }

            canvas.drawCircle(0.0F, 1F, 1F, whitePaint)
            val blurredBitmap = blurredBitmap!!
            val locationOnScreen = IntArray(2)
            // The bitmap spans the whole screen, so it is shifted by the view's screen position. A
            // view at (100, 300) draws it at (-100, -300), which puts screen pixel (100, 300) at
            // the view's origin.
            getLocationOnScreen(locationOnScreen)
            canvas.drawBitmap(
                blurredBitmap,
                -locationOnScreen[0].toFloat(),
                -locationOnScreen[1].toFloat(),
                null
            )

        } finally {
            isDrawing = false
        }

    }


    // Life cycle


    override fun onDetachedFromWindow() {
        // Keeps a pending result from being swapped in after detach and frees the cached bitmap; a
        // later draw captures again synchronously.
        blurTask?.cancel()
        blurTask = null
        blurredBitmap?.let {
            it.recycle()
            blurredBitmap = null
        }
        super.onDetachedFromWindow()
    }


}
