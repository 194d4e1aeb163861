/*
 * Shows a popup as an overlay on top of an Activity, with an optional blurred and tinted
 * background, and returns a handle that closes it. One phase value from 0 to 1 drives the whole
 * transition: setPhase turns it into the content's scale, the container and background alpha, and
 * a vertical offset. openPopup animates the phase up to 1 and hide animates it down to 0, removing
 * the overlay once the animation completes. The local variables currentPhase, measuredHeightPx and
 * isClosing are shared by these closures and by the drag handler. The environment must be assigned
 * before createView runs, and contentView must exist before any phase is set.
 */
package ic.android.ui.activity.ext.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.ext.listenBackButton
import ic.android.ui.activity.ext.overlays.addOverlayView
import ic.android.ui.activity.ext.overlays.removeOverlayView
import ic.android.ui.activity.ext.popup.bottom.impl.measureHeightPx
import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.click.ClickHandler
import ic.android.ui.touch.drag.VerticalDragHandler
import ic.android.ui.view.View
import ic.android.ui.view.blur.BlurView
import ic.android.ui.view.ext.setScale
import ic.gui.align.bottom
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.align.right
import ic.gui.align.top
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.gui.dim.dp.screenDensityFactor
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.lifecycle.closeable.Closeable
import kotlin.math.abs
import kotlin.math.max

/**
 * isCloseable only gates dismissal by the user: background taps, the back button and dragging
 * down. closePopup and the returned Closeable always hide. The alignment values are compared
 * exactly against the left, right, top and bottom constants.
 */
fun Activity.showPopup(
    popupController: PopupController,
    horizontalAlign: Float = center,
    verticalAlign: Float = center,
    isCloseable: Boolean,
    backgroundTintColor: Int = 0,
    backgroundBlurRadius: Float = 0f
): Closeable {

    // A colour of 0 is fully transparent in Android, so by default the tint has no visible effect.
    // It is this library's View type so that touch handlers can be attached to it further down.
    val tintView = ic.android.ui.view.View(this)
    tintView.setBackgroundColor(backgroundTintColor)

    val backgroundView = FrameLayout(this)
    // The blur view is only added for a positive radius, and since it is added first it sits
    // beneath the tint. The radius is in dp and is scaled to pixels, so 10 dp at a density factor
    // of 2.5 gives 25 px.
    if (backgroundBlurRadius > 0f) {
        val blurView = BlurView(this)
        blurView.blurRadiusPx = when (backgroundBlurRadius) {
            Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
            Float.POSITIVE_INFINITY -> Int.MAX_VALUE
            else -> (screenDensityFactor * backgroundBlurRadius).toInt()
        }
        backgroundView.addView(blurView, MATCH_PARENT, MATCH_PARENT)
    }
    backgroundView.addView(tintView, MATCH_PARENT, MATCH_PARENT)

    // This view swallows every touch and is added last, so it sits on top of everything. openPopup
    // sets it to GONE and hide makes it visible again, which blocks input while the popup is
    // closing.
    val foregroundTouchableView = object : ic.android.ui.view.View(this) {
        override fun onTouchEvent(event: MotionEvent) = true
    }

    // For alignment 0.5 on both axes maxDelta is 0, so hiddenScale is 0.5. For 0 or 1 on either
    // axis maxDelta is 0.5, so hiddenScale is 1.
    val deltaX = abs(horizontalAlign - 0.5)
    val deltaY = abs(verticalAlign - 0.5)
    val maxDelta = max(deltaX, deltaY)
    // The farther the popup is aligned from the center, the closer its hidden scale is to 1
    val hiddenScale = (1 - 0.5) * ((maxDelta - 0.0) / (0.5 - 0.0)) + 0.5

    // Once set, later hide calls return at once. Nothing resets it.
    var isClosing = false
    // Holds the last clamped phase, so each new animation starts from wherever the previous one or
    // a drag left off.
    var currentPhase = 0f
    // Used both as the off-screen distance in setPhase and as the pixels-per-phase divisor while
    // dragging.
    var measuredHeightPx = 0
    var listenBackButtonTask: Cancelable? = null

    // Assigned before setPhase, openPopup or hide can run.
    lateinit var contentView: android.view.View
    lateinit var environment: AndroidPopupScope

    val containerView = FrameLayout(this)
    containerView.clipChildren = false

    val decorView = FrameLayout(this)
    decorView.clipToPadding = false
    decorView.clipChildren = false

    // Translation trace: offscreenY = hiddenY + a * 2h, where a is the vertical-align progress. It
    // is -h when aligned to the top, +h when aligned to the bottom and 0 when centred. newY =
    // offscreenY * (1 - phase), so a bottom popup with h = 600 at phase 0.25 sits 450 px low.
    fun setPhase(progress: Float) {
        currentPhase = progress.coerceIn(0f, 1f)
        val hiddenScaleFloat = hiddenScale.toFloat()
        contentView.setScale((1 - hiddenScaleFloat) * progress + hiddenScaleFloat)
        containerView.alpha = progress
        backgroundView.alpha = progress
        val verticalAlignProgress = if (bottom != top) (verticalAlign - top) / (bottom - top) else 0f
        val hiddenY = (-measuredHeightPx).toFloat()
        val offscreenY = verticalAlignProgress * (measuredHeightPx - hiddenY) + hiddenY
        val newY = (currentPhase * (0 - offscreenY) + offscreenY).toInt()
        containerView.translationY = newY.toFloat()
    }

    // Animates from the current phase to 1 over 384 ms, and onStop snaps straight to 1. onOpen is
    // called right away rather than at the end of the animation. Because drag release and cancel
    // also call this, onOpen runs again each time the popup snaps back.
    fun openPopup() {
        foregroundTouchableView.visibility = android.view.View.GONE
        globalAnimationRunner.animateValue(
            true,
            true,
            currentPhase,
            1f,
            384L,
            SmoothInterpolator,
            object : ValueAnimationCallback {
                override fun onStop() = setPhase(1f)
                override fun onFrame(progress: Float) = setPhase(progress)
                override fun onComplete() = Unit
                override fun onBreak() = Unit
                override fun onCancel() = Unit
            }
        )
        with(popupController) { environment.onOpen(contentView) }
    }

    // Re-measures the height so the exit offset matches the content's current size, and stops the
    // back-button listener. onClose fires at the start of the exit animation. destroyView and
    // removal of the overlay wait for onComplete.
    fun hide(isDismissedByUser: Boolean) {
        if (isClosing) {
            return
        }
        isClosing = true

        foregroundTouchableView.visibility = android.view.View.VISIBLE
        measuredHeightPx = containerView.measureHeightPx()
        listenBackButtonTask?.cancel()

        globalAnimationRunner.animateValue(
            true,
            true,
            currentPhase,
            0f,
            384L,
            SmoothInterpolator,
            object : ValueAnimationCallback {
                override fun onFrame(progress: Float) = setPhase(progress)
                override fun onStop() = Unit
                override fun onComplete() {
                    with(popupController) { environment.destroyView(contentView) }
                    this@showPopup.removeOverlayView(decorView)
                }
                override fun onBreak() = Unit
                override fun onCancel() = Unit
            }
        )

        with(popupController) { environment.onClose(contentView, isDismissedByUser) }
    }

    // The order of addView sets the z-order: background first, then content container, then touch
    // blocker on top.
    decorView.addView(backgroundView, MATCH_PARENT, MATCH_PARENT)
    decorView.addView(containerView, MATCH_PARENT, MATCH_PARENT)
    // Taps on the background close the popup only when isCloseable is true. This counts as a user
    // dismissal.
    backgroundView.setOnClickListener {
        if (isCloseable) {
            hide(isDismissedByUser = true)
        }
    }
    decorView.addView(foregroundTouchableView, MATCH_PARENT, MATCH_PARENT)

    // A programmatic closePopup from the controller reports isDismissedByUser = false.
    environment = object : AndroidPopupScope {
        override val context: Context = this@showPopup
        override val parentView: ViewGroup = containerView
        override fun closePopup() = hide(isDismissedByUser = false)
    }

    // createView is called on environment, so it has to come after the assignment above.
    contentView = with(popupController) { environment.createView() }
    containerView.addView(contentView)

    // Only exact left or right values get edge gravity, and anything else centres horizontally.
    // The existing vertical gravity bits are kept, so TOP|RIGHT with centre alignment becomes
    // TOP|CENTER_HORIZONTAL. Params are reassigned only when they change. Any other LayoutParams
    // type is left untouched.
    when (val layoutParams = contentView.layoutParams) {
        is FrameLayout.LayoutParams -> {
            val gravity = when {
                horizontalAlign == left -> Gravity.LEFT
                horizontalAlign == right -> Gravity.RIGHT
                else -> Gravity.CENTER_HORIZONTAL
            }.or(layoutParams.gravity.and(Gravity.VERTICAL_GRAVITY_MASK))

            if (gravity != layoutParams.gravity) {
                layoutParams.gravity = gravity
                contentView.layoutParams = layoutParams
            }
        }
        is LinearLayout.LayoutParams -> {
            val gravity = when {
                horizontalAlign == left -> Gravity.LEFT
                horizontalAlign == right -> Gravity.RIGHT
                else -> Gravity.CENTER_HORIZONTAL
            }.or(layoutParams.gravity.and(Gravity.VERTICAL_GRAVITY_MASK))

            if (gravity != layoutParams.gravity) {
                layoutParams.gravity = gravity
                contentView.layoutParams = layoutParams
            }
        }
        is RelativeLayout.LayoutParams -> {
            // Exactly one of the three horizontal rules is set and the other two are cleared, so a
            // preset rule cannot conflict with it.
            when {
                horizontalAlign == left -> {
                    layoutParams.rules[RelativeLayout.ALIGN_PARENT_LEFT] = RelativeLayout.TRUE
                    layoutParams.rules[RelativeLayout.CENTER_HORIZONTAL] = 0
                    layoutParams.rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 0
                }
                horizontalAlign == right -> {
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
            contentView.layoutParams = layoutParams
        }
    }

    // Reads the params again, so the horizontal bits chosen above survive through the
    // HORIZONTAL_GRAVITY_MASK.
    when (val layoutParams = contentView.layoutParams) {
        is FrameLayout.LayoutParams -> {
            val gravity = when {
                verticalAlign == top -> Gravity.TOP
                verticalAlign == bottom -> Gravity.BOTTOM
                else -> Gravity.CENTER_VERTICAL
            }.or(layoutParams.gravity.and(Gravity.HORIZONTAL_GRAVITY_MASK))

            if (gravity != layoutParams.gravity) {
                layoutParams.gravity = gravity
                contentView.layoutParams = layoutParams
            }
        }
        is LinearLayout.LayoutParams -> {
            val gravity = when {
                verticalAlign == top -> Gravity.TOP
                verticalAlign == bottom -> Gravity.BOTTOM
                else -> Gravity.CENTER_VERTICAL
            }.or(layoutParams.gravity.and(Gravity.HORIZONTAL_GRAVITY_MASK))

            if (gravity != layoutParams.gravity) {
                layoutParams.gravity = gravity
                contentView.layoutParams = layoutParams
            }
        }
        is RelativeLayout.LayoutParams -> {
            when {
                verticalAlign == top -> {
                    layoutParams.rules[RelativeLayout.ALIGN_PARENT_TOP] = RelativeLayout.TRUE
                    layoutParams.rules[RelativeLayout.CENTER_VERTICAL] = 0
                    layoutParams.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0
                }
                verticalAlign == bottom -> {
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
            contentView.layoutParams = layoutParams
        }
    }

    // The overlay is attached before the height is measured and before the opening animation
    // starts.
    addOverlayView(decorView)

    // Only an AbstractActivity offers back-button listening, and hide cancels the task.
    if (this is AbstractActivity) {
        listenBackButtonTask = listenBackButton {
            if (isCloseable) {
                hide(isDismissedByUser = true)
            }
        }
    }

    // Drag-to-dismiss and tap-on-tint handling exist only for popups aligned to the bottom.
    if (verticalAlign == bottom) {
        tintView.toOverrideAndroidTouch = true

        tintView.setLowPriorityTouchHandler(object : VerticalDragHandler() {
            var downPhase = 0f

            override fun onDragEvent(dragEvent: TouchEvent) {
                when (dragEvent) {
                    is TouchEvent.Down -> {
                        // Records the starting phase and height. Each move sets phase = downPhase
                        // - dy / h, so with h = 500, dragging 100 px down from phase 1 gives 0.8.
                        downPhase = currentPhase
                        measuredHeightPx = containerView.measureHeightPx()
                    }
                    is TouchEvent.Move -> setPhase(
                        progress = downPhase - dragEvent.relativePositionPx.y.toFloat() / measuredHeightPx
                    )
                    is TouchEvent.Up -> {
                        // Any net downward movement on release closes a closeable popup. Otherwise
                        // the popup animates back to fully open.
                        if (dragEvent.relativePositionPx.y > 0 && isCloseable) {
                            hide(isDismissedByUser = true)
                        } else {
                            openPopup()
                        }
                    }
                    is TouchEvent.Cancel -> openPopup()
                }
            }

            override fun isDragAnimationRunning() = false
        })

        // isClickable follows isCloseable, so a tap on the tint dismisses the popup only when it
        // is closeable.
        tintView.setHighPriorityTouchHandler(object : ClickHandler() {
            override val isClickable = isCloseable
            override fun onClick() = hide(isDismissedByUser = true)
        })

    }

    // Measuring before opening lets the first frames start off-screen by the content's real
    // height.
    measuredHeightPx = containerView.measureHeightPx()

    openPopup()

    // Closing through this handle reports isDismissedByUser = false. Repeated calls do nothing
    // because of the isClosing guard.
    return object : Closeable {
        override fun close() {
            hide(isDismissedByUser = false)
        }
    }

}
