/*
 * Shows a popup carrier's view as a bottom sheet over the Activity, with a tinted or blurred
 * backdrop, and returns a handle that closes it. It builds a frame holding a background view and a
 * container, mounts the carrier's view in the container, adds the frame as an overlay, then slides
 * the sheet up. Open and close animations and finger drags all move the sheet through
 * setBottomSheetPopupPhase, which stores the clamped phase in currentPhase. Later animations and
 * drags therefore start from wherever the sheet currently is.
 */
package ic.android.ui.popup.activity

import ic.android.ui.activity.ext.listenBackButton
import android.app.Activity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import ic.android.R
import ic.android.application.BaseApplication
import ic.android.ui.activity.BaseActivity
import ic.android.ui.activity.ext.overlays.addOverlayView
import ic.android.ui.activity.ext.contentView
import ic.android.ui.activity.ext.overlays.removeOverlayView
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.drag.VerticalDragHandler
import ic.android.ui.view.View
import ic.android.ui.view.blurview.BlurView
import ic.android.ui.viewcarrier.ViewCarrier
import ic.anim.ValueAnimationCallback
import ic.anim.interpolator.SmoothInterpolator
import ic.anim.runner.AnimationRunner
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.interfaces.cancelable.Cancelable

fun <State : Any> Activity.showBottomSheetPopup(
    popupCarrier: PopupCarrier<State>,
    isCloseable: Boolean,
    backgroundTintColorArgb: Int = BaseApplication.instance.resources.getColor(R.color.transparent),
    backgroundBlurRadiusPx: Int = 0,
): Cancelable {

    // These are assigned only when the decor layout is built further down, so the local functions
    // must not run before that point.
    lateinit var decorView: FrameLayout
    lateinit var containerView: FrameLayout
    lateinit var backgroundView: View

    // Set only when the Activity is a BaseActivity; cancelled on close so later back presses no
    // longer reach this sheet.
    var onBackButtonStackingAction: ic.ifaces.cancelable.Cancelable? = null

    var currentPhase: Float = 0F

    // Never reset, so closing runs once even if a tap, a back press, a drag and cancel() all
    // request it.
    var isClosing = false

    // Phase 0 keeps the sheet below the screen, phase 1 shows it fully
    fun setBottomSheetPopupPhase(rawPhase: Float) {
        currentPhase = rawPhase.coerceIn(0F, 1F)
        // Example: with a content height of 2000 px, phase 0.25 gives a translation of 1500 px and
        // phase 1 gives 0.
        val screenHeight = ConstantInt32Vector2(contentView.measuredWidth, contentView.measuredHeight).y.toFloat()
        containerView.setTranslationY(currentPhase * (0 - screenHeight) + screenHeight)
        backgroundView.setAlpha(currentPhase)
    }

    fun closeBottomSheetPopup() {
        if (isClosing) return
        isClosing = true
        onBackButtonStackingAction?.cancel()
        // Runs from currentPhase down to 0 over 256 ms, so a sheet dragged halfway slides down
        // only the remaining distance.
        AnimationRunner.default.animateValue(
            true,
            true,
            currentPhase,
            0F,
            256L,
            SmoothInterpolator,
            object : ValueAnimationCallback {
                override fun onFrame(phase: Float) { setBottomSheetPopupPhase(phase) }
                override fun onComplete() {}
                override fun onBreak() {}
                // The carrier is closed and the overlay removed only here, which keeps the sheet
                // visible while it slides out.
                override fun onStop() {
                    popupCarrier.close()
                    removeOverlayView(decorView)
                }
                override fun onCancel() {}
            }
        )
        // Notifies the carrier as soon as the slide-out starts, ahead of the close() call in
        // onStop.
        popupCarrier.onClosePopup()
    }

    fun openBottomSheetPopup() {
        AnimationRunner.default.animateValue(
            true,
            true,
            currentPhase,
            1F,
            256L,
            SmoothInterpolator,
            object : ValueAnimationCallback {
                override fun onFrame(phase: Float) { setBottomSheetPopupPhase(phase) }
                override fun onComplete() {}
                override fun onBreak() {}
                // Snaps to fully open when the animation stops.
                override fun onStop() { setBottomSheetPopupPhase(1F) }
                override fun onCancel() {}
            }
        )
    }

    decorView = FrameLayout(this).also { layout ->
        layout.setClipToPadding(false)
        layout.setClipChildren(false)
        // A radius below 0.5, including the default 0, gives a plain tinted view instead of a
        // blur.
        backgroundView = if (backgroundBlurRadiusPx < 0.5) {
            View(this).also { it.setBackgroundColor(backgroundTintColorArgb) }
        } else {
            BlurView(this).also { it.tintColorArgb = backgroundTintColorArgb }.also { it.blurRadiusPx = backgroundBlurRadiusPx }
        }
        layout.addView(backgroundView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        containerView = FrameLayout(this)
        layout.addView(containerView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        backgroundView.setOnClickListener {
            if (isCloseable) {
                closeBottomSheetPopup()
            }
        }
    }

    // The carrier's environment routes its own close requests into the same guarded close path.
    containerView.addView(
        popupCarrier.open(
            object : PopupCarrier.Environment() {

                override val viewCarrierEnvironment = ViewCarrier.Environment(
                    this@showBottomSheetPopup,
                    containerView
                )

                override fun closePopup() { closeBottomSheetPopup() }
            }
        )
    )

    addOverlayView(decorView)
    popupCarrier.resume()

    if (this is BaseActivity) {
        onBackButtonStackingAction = listenBackButton {
            if (isCloseable) {
                closeBottomSheetPopup()
            }
        }
    }

    // Dragging the backdrop moves the sheet. Each drag is measured from the phase saved on touch
    // down.
    backgroundView.setLowPriorityTouchHandler(
        object : VerticalDragHandler() {

            var downPhase: Float = 0F

            override fun isDragAnimationRunning() = false

            override fun onDragEvent(dragEvent: TouchEvent) {
                when (dragEvent) {
                    is TouchEvent.Down -> {
                        downPhase = currentPhase
                    }
                    is TouchEvent.Move -> {
                        val deltaPx = dragEvent.relativePositionPx.y.toFloat()
                        // A downward drag lowers the phase in proportion to the frame height.
                        // Example: starting at 1 with a height of 2000 px, dragging 500 px down
                        // gives 0.75. The result is clamped to 0..1.
                        setBottomSheetPopupPhase(downPhase - deltaPx / decorView.height)
                    }
                    is TouchEvent.Up -> {
                        // Any net downward movement at release closes a closeable sheet; otherwise
                        // it animates back to fully open.
                        if (isCloseable && dragEvent.relativePositionPx.y > 0) {
                            closeBottomSheetPopup()
                        } else {
                            openBottomSheetPopup()
                        }
                    }
                    is TouchEvent.Cancel -> {
                        // An interrupted gesture always returns the sheet to fully open.
                        openBottomSheetPopup()
                    }
                }
            }

        }
    )

    // Animates from phase 0 up to 1.
    openBottomSheetPopup()

    // Cancelling the returned handle closes the sheet even when isCloseable is false.
    return object : Cancelable {
        override fun cancel() { closeBottomSheetPopup() }
    }

}
