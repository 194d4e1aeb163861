/*
 * Shows a transient view over an activity. The controller's view goes in a container FrameLayout,
 * which goes in an unclipped decor FrameLayout handed to addOverlayView. A phase from 0 to 1
 * drives both alpha and vertical offset through the local setPhase, and it is animated up over 384
 * ms at once. Unless the duration is infinite, a handler post later re-measures the container,
 * animates the phase back to 0 and removes the overlay when that animation completes. setPhase and
 * every animation callback share currentPhase and measuredHeightPx, so a hide starts from wherever
 * the show left off.
 */
package ic.android.ui.activity.ext.popup.toast

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.ext.overlays.addOverlayView
import ic.android.ui.activity.ext.overlays.removeOverlayView
import ic.android.ui.activity.ext.popup.bottom.impl.measureHeightPx
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.util.handler.globalHandler
import ic.gui.align.bottom
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.align.right
import ic.gui.align.top
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import kotlin.time.Duration

fun Activity.showToast(
    toastController: ToastController,
    horizontalAlign: Float = center,
    verticalAlign: Float = bottom,
    duration: Duration
) {
    // Last phase applied by setPhase, clamped to 0..1. Each animation reads it as its start value,
    // so a hide that begins mid-show continues from the same point.
    var currentPhase = 0f
    // Container height used for the offset. It stays 0 until the measurement taken after the show
    // animation starts, so any frame before that only fades.
    var measuredHeightPx = 0

    // Clipping is off so the container still draws while its translation pushes it past the
    // decor's bounds.
    val decorView = FrameLayout(this).apply {
        clipToPadding = false
        clipChildren = false
    }

    val containerView = FrameLayout(this)
    val containerScope = AndroidViewScope(this, containerView)

    // Phase 0 keeps the toast shifted out by its height, phase 1 puts it in place
    fun setPhase(phase: Float) {
        currentPhase = phase.coerceIn(0f, 1f)

        containerView.setAlpha(phase)

        // fraction is 0 when verticalAlign equals top, 1 when it equals bottom and 0.5 midway. The
        // guard avoids dividing by zero if the two constants were equal.
        val fraction = if (bottom != top) (verticalAlign - top) / (bottom - top) else 0f
        val topY = -measuredHeightPx
        // With height h, hiddenY runs from -h at top to +h at bottom, so a top toast hides above
        // and a bottom toast below. A toast midway gets 0 and only fades. Example: h = 200 at
        // bottom gives hiddenY = 200.
        val hiddenY = fraction * (measuredHeightPx - topY.toFloat()) + topY
        // The offset is hiddenY * (1 - phase), truncated to whole pixels. With hiddenY = 200,
        // phase 0.25 gives 150 and phase 1 gives 0.
        containerView.setTranslationY((currentPhase * (0 - hiddenY) + hiddenY).toInt().toFloat())
    }

    // Adding the container with FrameLayout.LayoutParams makes those its params, so of the
    // branches below only the FrameLayout ones apply here.
    decorView.addView(
        containerView,
        FrameLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    )

    containerView.layoutParams?.let { layoutParams ->
        when (layoutParams) {
            is FrameLayout.LayoutParams -> {
                val gravity = when (horizontalAlign) {
                    // Kotlin's infix and/or bind left to right, so this keeps the existing
                    // vertical bits and replaces the horizontal ones. The match uses float
                    // equality, so any value other than exactly left or right centers.
                    left -> layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK or Gravity.LEFT
                    right -> layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK or Gravity.RIGHT
                    else -> layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK or Gravity.CENTER_HORIZONTAL
                }
                // Params are reassigned only on change, since assigning them requests a new
                // layout.
                if (gravity != layoutParams.gravity) {
                    layoutParams.gravity = gravity
                    containerView.layoutParams = layoutParams
                }
            }
            is LinearLayout.LayoutParams -> {
                val gravity = when (horizontalAlign) {
                    left -> layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK or Gravity.LEFT
                    right -> layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK or Gravity.RIGHT
                    else -> layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK or Gravity.CENTER_HORIZONTAL
                }
                if (gravity != layoutParams.gravity) {
                    layoutParams.gravity = gravity
                    containerView.layoutParams = layoutParams
                }
            }
            is RelativeLayout.LayoutParams -> {
                when (horizontalAlign) {
                    left -> {
                        // Exactly one of the three horizontal rules is left set, so an earlier
                        // alignment cannot combine with the new one.
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_LEFT] = RelativeLayout.TRUE
                        layoutParams.rules[RelativeLayout.CENTER_HORIZONTAL] = 0
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 0
                    }
                    right -> {
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_LEFT] = 0
                        layoutParams.rules[RelativeLayout.CENTER_HORIZONTAL] = 0
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_RIGHT] = RelativeLayout.TRUE
                    }
                    else -> {
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_LEFT] = 0
                        layoutParams.rules[RelativeLayout.CENTER_HORIZONTAL] = RelativeLayout.TRUE
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 0
                    }
                }
                containerView.layoutParams = layoutParams
            }
        }
    }

    // Runs after the horizontal pass and keeps only its horizontal bits. With the defaults center
    // and bottom, the container ends with CENTER_HORIZONTAL or BOTTOM, whatever vertical bits the
    // first pass carried.
    containerView.layoutParams?.let { layoutParams ->
        when (layoutParams) {
            is FrameLayout.LayoutParams -> {
                val gravity = when (verticalAlign) {
                    top -> layoutParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP
                    bottom -> layoutParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.BOTTOM
                    else -> layoutParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.CENTER_VERTICAL
                }
                if (gravity != layoutParams.gravity) {
                    layoutParams.gravity = gravity
                    containerView.layoutParams = layoutParams
                }
            }
            is LinearLayout.LayoutParams -> {
                val gravity = when (verticalAlign) {
                    top -> layoutParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP
                    bottom -> layoutParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.BOTTOM
                    else -> layoutParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.CENTER_VERTICAL
                }
                if (gravity != layoutParams.gravity) {
                    layoutParams.gravity = gravity
                    containerView.layoutParams = layoutParams
                }
            }
            is RelativeLayout.LayoutParams -> {
                when (verticalAlign) {
                    top -> {
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_TOP] = RelativeLayout.TRUE
                        layoutParams.rules[RelativeLayout.CENTER_VERTICAL] = 0
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0
                    }
                    bottom -> {
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_TOP] = 0
                        layoutParams.rules[RelativeLayout.CENTER_VERTICAL] = 0
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] = RelativeLayout.TRUE
                    }
                    else -> {
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_TOP] = 0
                        layoutParams.rules[RelativeLayout.CENTER_VERTICAL] = RelativeLayout.TRUE
                        layoutParams.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0
                    }
                }
                containerView.layoutParams = layoutParams
            }
        }
    }

    // The controller builds its view once per toast, with containerScope as receiver.
    containerView.addView(
        with(toastController) { containerScope.createView() },
    )

    addOverlayView(decorView)

    // Shows from the current phase, 0 here, to 1 with SmoothInterpolator. Each frame goes through
    // setPhase, and the other callbacks do nothing.
    globalAnimationRunner.animateValue(
        toAnimate = true,
        toCallAtOnce = true,
        from = currentPhase,
        to = 1f,
        durationMs = 384L,
        interpolator = SmoothInterpolator,
        callback = object : ValueAnimationCallback {
            override fun onFrame(value: Float) = setPhase(value)
            override fun onComplete() {}
            override fun onBreak() {}
            override fun onCancel() {}
            override fun onStop() {}
        }
    )

    // The container's context is this activity, as measureHeightPx requires. The height it returns
    // feeds every later setPhase call.
    measuredHeightPx = containerView.measureHeightPx()

    // Paired with undeferFinish, which runs only when a hide is scheduled, so an infinite duration
    // does not defer.
    if (this is AbstractActivity && duration != Duration.INFINITE) deferFinish()

    // With an infinite duration no hide is scheduled, so the overlay stays.
    if (duration == Duration.INFINITE) return

    // A zero or negative duration posts the hide for the next handler pass instead of using a
    // delay. It then returns so the delayed branch is skipped.
    if (duration <= Duration.ZERO) {
        globalHandler.post {
            // Re-measured at hide time so the slide-out uses the container's current height.
            measuredHeightPx = containerView.measureHeightPx()

            // Hides from the current phase, which may be mid-show if the show has not finished.
            // The overlay is removed only in onComplete.
            globalAnimationRunner.animateValue(
                toAnimate = true,
                toCallAtOnce = true,
                from = currentPhase,
                to = 0f,
                durationMs = 384L,
                interpolator = SmoothInterpolator,
                callback = object : ValueAnimationCallback {
                    override fun onFrame(value: Float) = setPhase(value)
                    override fun onComplete() {
                        removeOverlayView(decorView)
                    }
                    override fun onBreak() {}
                    override fun onCancel() {}
                    override fun onStop() {}
                }
            )

            // undeferFinish runs as soon as the hide animation starts, not when the overlay is
            // removed, balancing the single deferFinish above.
            if (this is AbstractActivity) undeferFinish()
        }
        return
    }

    // Same hide as the zero-duration branch, run after the duration in whole milliseconds. A
    // positive duration under one millisecond rounds down to a 0 ms delay.
    globalHandler.postDelayed(
        {
            measuredHeightPx = containerView.measureHeightPx()

            globalAnimationRunner.animateValue(
                toAnimate = true,
                toCallAtOnce = true,
                from = currentPhase,
                to = 0f,
                durationMs = 384L,
                interpolator = SmoothInterpolator,
                callback = object : ValueAnimationCallback {
                    override fun onFrame(value: Float) = setPhase(value)
                    override fun onComplete() {
                        removeOverlayView(decorView)
                    }
                    override fun onBreak() {}
                    override fun onCancel() {}
                    override fun onStop() {}
                }
            )

            if (this is AbstractActivity) undeferFinish()
        },
        duration.inWholeMilliseconds
    )
}
