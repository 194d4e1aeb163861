/*
 * Shows a station in a sheet that slides over the map by changing its translationY. The sheet has
 * three resting offsets: expanded at 0, collapsed at a third of the hidden offset, and hidden at
 * screen height minus 48 dp, which keeps a strip on screen. Dragging the handle moves the sheet
 * directly, and releasing it animates the sheet to hidden or expanded. hide, collapse and expand
 * share animationTask: each one cancels the running animation before it starts its own, and the
 * drag handler reads animationTask to tell whether an animation is running.
 */
package com.lanvovel.mellevo.ui.map.station

import android.view.View
import android.view.ViewGroup
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.ui.common.station.StationLayoutViewCarrier
import ic.android.ui.activity.ext.getScreenSizePx
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.drag.VerticalDragHandler
import ic.android.ui.view.touch.TouchableView
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.units.getScreenDensity
import ic.anim.ValueAnimationCallback
import ic.anim.interpolator.SmoothInterpolator
import ic.anim.runner.AnimationRunner
import ic.interfaces.cancelable.Cancelable

internal abstract class StationSheetViewCarrier : GenerativeViewCarrier.UnitState() {

    /**
     * Holds the animation that is moving the sheet, or null once that animation completes or the
     * sheet closes; each mover cancels it first, so only one animation runs at a time.
     */
    private var animationTask: Cancelable? = null

    override fun initSubject() = inflateView(R.layout.map_station)

    override fun onOpen(subject: View): Unit = with(subject) {
        findViewById<TouchableView>(R.id.handle).setHighPriorityTouchHandler(
            object : VerticalDragHandler() {

                // Holds the sheet offset at finger-down; each Move is applied relative to it.
                var downPositionPx: Int = 0

                override fun isDragAnimationRunning() = animationTask != null

                override fun onDragEvent(dragEvent: TouchEvent) {
                    if (dragEvent is TouchEvent.Down) {
                        downPositionPx = translationY.toInt()
                    } else if (dragEvent is TouchEvent.Move) {
                        // Clamps the offset to 0 through the screen height: a start of 600 px
                        // dragged up by 700 px gives 0, not -100.
                        subject.translationY = (downPositionPx + dragEvent.relativePositionPx.y)
                            .coerceIn(0, activity.getScreenSizePx().y).toFloat()
                    } else if (dragEvent is TouchEvent.Up) {
                        // Any net downward movement hides the sheet; zero or upward movement
                        // expands it.
                        if (dragEvent.relativePositionPx.y > 0) hide(toAnimate = true)
                        else expand(toAnimate = true)
                    } else if (dragEvent is TouchEvent.Cancel) {
                        // A cancelled gesture settles the same way as a release.
                        if (dragEvent.relativePositionPx.y > 0) hide(toAnimate = true)
                        else expand(toAnimate = true)
                    }
                }
            }
        )
    }

    /**
     * A null station leaves the current content as it is; otherwise a new StationLayoutViewCarrier
     * replaces it and passes its authorization request on to this sheet's goToAuthorization.
     */
    fun setStation(station: Station?) {
        if (station != null) {
            val stationLayoutContainer = subject.findViewById<CarrierView>(R.id.stationLayoutContainer)
            stationLayoutContainer.setViewCarrier(
                object : StationLayoutViewCarrier() {
                    override fun goToAuthorization() = this@StationSheetViewCarrier.goToAuthorization()
                },
                station
            )
        }
    }

    fun hide(toAnimate: Boolean) {
        animationTask?.cancel()
        // The target leaves 48 dp of the sheet visible: with a 2000 px screen at density 3 it is
        // 2000 - 144 = 1856 px, and each frame value is truncated to whole pixels.
        animationTask = AnimationRunner.default.animateValue(
            toAnimate,
            true,
            subject.translationY.toInt().toFloat(),
            (activity.getScreenSizePx().y - (48 * getScreenDensity()).toInt()).toFloat(),
            256L,
            SmoothInterpolator,
            object : ValueAnimationCallback {
                override fun onFrame(phase: Float) {
                    subject.translationY = phase.toInt().toFloat()
                }
                override fun onComplete() {
                    animationTask = null
                }
                override fun onBreak() {}
                override fun onCancel() {}
                override fun onStop() {}
            }
        )
        // onHide runs as soon as the animation starts, not when it finishes.
        onHide()
    }

    fun collapse(toAnimate: Boolean) {
        animationTask?.cancel()
        animationTask = AnimationRunner.default.animateValue(
            toAnimate,
            true,
            subject.translationY.toInt().toFloat(),
            (activity.getScreenSizePx().y - (48 * getScreenDensity()).toInt()).toFloat() / 3,
            256L,
            SmoothInterpolator,
            object : ValueAnimationCallback {
                override fun onFrame(phase: Float) {
                    subject.translationY = phase.toInt().toFloat()
                    val stationLayoutContainer = subject.findViewById<CarrierView>(R.id.stationLayoutContainer)
                    val layoutParams = stationLayoutContainer.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        // The bottom margin follows the offset, so the content area shrinks by as
                        // much as the sheet is pushed down; layout params that are not
                        // MarginLayoutParams are left alone.
                        layoutParams.bottomMargin = phase.toInt()
                        stationLayoutContainer.layoutParams = layoutParams
                    }
                }
                override fun onComplete() {
                    animationTask = null
                }
                override fun onBreak() {}
                override fun onCancel() {}
                override fun onStop() {}
            }
        )
    }

    fun expand(toAnimate: Boolean) {
        animationTask?.cancel()
        animationTask = AnimationRunner.default.animateValue(
            toAnimate,
            true,
            subject.translationY.toInt().toFloat(),
            0f,
            256L,
            SmoothInterpolator,
            object : ValueAnimationCallback {

                override fun onFrame(phase: Float) {
                    subject.translationY = phase.toInt().toFloat()
                    val stationLayoutContainer = subject.findViewById<CarrierView>(R.id.stationLayoutContainer)
                    val layoutParams = stationLayoutContainer.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        // The animation ends at 0, which also clears any margin left by collapse.
                        layoutParams.bottomMargin = phase.toInt()
                        stationLayoutContainer.layoutParams = layoutParams
                    }
                }
                override fun onComplete() {
                    animationTask = null
                }
                override fun onBreak() {}
                override fun onCancel() {}
                override fun onStop() {}
            }
        )
    }

    override fun onClose() {
        // Clearing the task as well as cancelling it makes isDragAnimationRunning report false
        // after the sheet closes.
        animationTask?.cancel()
        animationTask = null
        subject.findViewById<CarrierView>(R.id.stationLayoutContainer).close()
    }

    protected abstract fun goToAuthorization()

    /**
     * hide calls this right after it starts the hide animation.
     */
    protected abstract fun onHide()
}
