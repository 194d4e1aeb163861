/*
 * Paints a diagonal gradient background from 16 color stops. Each stop is the tint color with its
 * alpha scaled by a sine wave that shifts with the clock, so a bright band moves across the view
 * every 2048 ms. Each call to update recomputes every stop from the current time and sets them on
 * the one shared GradientDrawable. Update runs once in init, whenever the tint changes, and on
 * every frame of an endless animation that starts on attach and is canceled on detach.
 */
package ic.android.ui.view.shimmer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import ic.base.R
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.gui.anim.ForeverAnimationCallback
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.cancelable.Cancelable
import ic.system.funs.getCurrentEpochTimeMs

import kotlin.math.PI
import kotlin.math.sin

/**
     Animates itself while attached to a window.
*/
class ShimmerView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {

    private var tintColorField = Color.Gray

    var tintColor: Color
        get() = tintColorField
        set(new) {
            tintColorField = new
            update()
        }

    var tintColorArgb: Int
        get() = tintColor.run { Color.toArgb(red, green, blue, alpha) }
        set(new) { tintColor = Color.fromArgb(new) }


    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, IntArray(2))

    private val colorsArgb = IntArray(16)

    private val periodMs: Long = 2048L

    private var cornersRadiusPxField = 0f


    private fun update () {

        background = gradientDrawable

        // This is the phase inside the period. For example, a clock reading of 3072 ms gives 1024
        // ms, so timeFraction is 0.5.
        val timeMs = (getCurrentEpochTimeMs() % periodMs).toDouble()
        val timeFraction = if (periodMs.toDouble() == 0.0) 0.0 else timeMs / periodMs

        for (i in colorsArgb.indices) {

            val lastIndex = colorsArgb.lastIndex.toDouble()
            // Stops are spread from 0 to 1, so stop i sits at i/15.
            val fraction = if (lastIndex == 0.0) 0.0 else i / lastIndex

            // Maps the sine wave from -1..1 to 0..1
            val alpha = (sin((- timeFraction + fraction) * (2 * PI)).toFloat() + 1f) / 2f

            // The tint's own alpha is multiplied by the wave, so a fully transparent tint stays
            // transparent. For example, at timeFraction 0, stop 0 gets sin 0 = 0, which maps to
            // half the tint's alpha.
            colorsArgb[i] = tintColor.run { Color.toArgb(red, green, blue, this.alpha * alpha) }

        }

        gradientDrawable.setColors(colorsArgb)
        gradientDrawable.setCornerRadius(cornersRadiusPxField)

    }


    private var animationTask: Cancelable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Canceling first means a repeated attach leaves only one animation running.
        animationTask?.cancel()
        animationTask = globalAnimationRunner.animateForever(
            true,
            object : ForeverAnimationCallback {
                override fun onFrame() = update()
                override fun onStop () {}
                override fun onBreak () {}
                override fun onCancel() {}
            }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationTask?.cancel(); animationTask = null
    }


    init {
        if (attrs != null) with (context.obtainStyledAttributes(attrs, R.styleable.ShimmerView)) {
            // The current tint is the default, so when the attribute is absent the tint stays
            // Gray.
            tintColorField = Color.fromArgb(getColor(R.styleable.ShimmerView_tintColor, tintColorArgb))
            cornersRadiusPxField = getDimension(R.styleable.ShimmerView_sv_cornersRadius, cornersRadiusPxField)
            recycle()
        }
        update()
    }

}
