/*
 * Shows a popup as an overlay above the activity. A full-size frame holds a tinted or blurred
 * backdrop and a container for the popup carrier's view. Opening and closing both animate one
 * phase value over 256 ms, to 1 and back to 0. Once the hide animation finishes, the carrier is
 * closed and the overlay removed. A close can come from a backdrop tap or the back button (only
 * when closeable), from the carrier's environment, or from the returned Cancelable.
 */
package ic.android.ui.popup.activity

import ic.android.ui.activity.ext.listenBackButton
import android.app.Activity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import ic.android.R
import ic.android.application.BaseApplication
import ic.android.ui.activity.BaseActivity
import ic.android.ui.activity.ext.overlays.addOverlayView
import ic.android.ui.activity.ext.overlays.removeOverlayView
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.view.blurview.BlurView
import ic.android.ui.viewcarrier.ViewCarrier
import ic.anim.ValueAnimationCallback
import ic.anim.interpolator.SmoothInterpolator
import ic.anim.runner.AnimationRunner
import ic.interfaces.cancelable.Cancelable

/**
 * The default tint comes from the app's transparent colour resource, so the backdrop only darkens
 * or colours when a tint is passed.
 */
fun <State : Any> Activity.showPopup(
    popupCarrier: PopupCarrier<State>,
    isCloseable: Boolean,
    backgroundTintColorArgb: Int = BaseApplication.instance.resources.getColor(R.color.transparent),
    backgroundBlurRadiusPx: Int = 0
): Cancelable {

    // Clipping is off here and on the container so the scaled and shifted container can draw
    // outside its bounds.
    val decorView = FrameLayout(this).apply {
        clipToPadding = false
        clipChildren = false
    }

    // A radius of 0, the default, gives a plain coloured view; any positive radius uses BlurView.
    val backgroundView =
        if (backgroundBlurRadiusPx < 0.5) {
            View(this).apply {
                setBackgroundColor(backgroundTintColorArgb)
            }
        } else {
            BlurView(this).apply {
                tintColorArgb = backgroundTintColorArgb
                blurRadiusPx = backgroundBlurRadiusPx
            }
        }.also { view ->
            decorView.addView(view, MATCH_PARENT, MATCH_PARENT)
        }

    val containerView = FrameLayout(this).apply {
        clipToPadding = false
        clipChildren = false
    }.also { view ->
        decorView.addView(view, MATCH_PARENT, MATCH_PARENT)
    }

    // Hiding starts from this value, so a close at phase 0.6 animates 0.6 to 0 instead of jumping.
    var currentPhase: Float = 0f

    // This is set only for a BaseActivity and is cancelled as soon as hiding starts.
    var onBackButtonStackingAction: ic.ifaces.cancelable.Cancelable? = null

    // Repeated close requests start only one hide animation and one onClosePopup call.
    var isClosing = false

    // Phase 0 is hidden (shrunk and shifted toward the bottom-right), phase 1 is fully shown
    fun setPhase(phase: Float) {
        currentPhase = phase
        containerView.alpha = phase
        containerView.pivotX = 0f
        containerView.pivotY = 0f
        containerView.scaleX = 0.75f + 0.25f * phase
        containerView.scaleY = containerView.scaleX
        // The offset shrinks from an eighth of the frame size to zero: for a width of 800, it is
        // 100 at phase 0, 50 at 0.5 and 0 at 1; the scale meanwhile goes from 0.75 up to 1.
        containerView.translationX = (decorView.measuredWidth * 0.125f).let {
            it + (0f - it) * phase
        }
        containerView.translationY = (decorView.measuredHeight * 0.125f).let {
            it + (0f - it) * phase
        }
        backgroundView.alpha = phase
    }

    fun hidePopup() {
        if (isClosing) return
        isClosing = true
        onBackButtonStackingAction?.cancel()
        AnimationRunner.default.animateValue(
            true,
            true,
            currentPhase,
            0f,
            256,
            SmoothInterpolator,
            object : ValueAnimationCallback {
                override fun onFrame(phase: Float) {
                    setPhase(phase)
                }

                override fun onComplete() {
                    popupCarrier.close()
                    // The overlay stays attached until the fade-out ends.
                    removeOverlayView(decorView)
                }

                override fun onBreak() {
                }

                override fun onCancel() {
                }

                override fun onStop() {
                }

            }
        )
        // This runs at once, while close() waits for the animation to complete.
        popupCarrier.onClosePopup()
    }

    // Taps that the popup's views don't consume reach this frame.
    decorView.setOnClickListener {
        if (isCloseable) {
            hidePopup()
        }
    }

    addOverlayView(decorView)

    // The carrier builds its view against containerView, and the view it returns is placed inside
    // it.
    popupCarrier.open(object : PopupCarrier.Environment() {

        override val viewCarrierEnvironment = ViewCarrier.Environment(
            this@showPopup,
            containerView
        )

        override fun closePopup() {
            hidePopup()
        }

    }).also {
        containerView.addView(it)
    }

    popupCarrier.resume()

    if (this is BaseActivity) {
        onBackButtonStackingAction = listenBackButton {
            if (isCloseable) {
                hidePopup()
            }
        }
    }

    AnimationRunner.default.animateValue(
        true,
        true,
        currentPhase,
        1f,
        256,
        SmoothInterpolator,
        object : ValueAnimationCallback {
            override fun onFrame(phase: Float) {
                setPhase(phase)
            }

            override fun onBreak() {
            }

            override fun onCancel() {
            }

            override fun onComplete() {
            }

            override fun onStop() {
            }
        }
    )

    // Cancelling takes the same animated path as a backdrop tap, even when the popup is not
    // closeable.
    return object : Cancelable {
        override fun cancel() = hidePopup()
    }
}
