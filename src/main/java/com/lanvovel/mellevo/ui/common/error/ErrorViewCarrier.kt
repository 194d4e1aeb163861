/*
 * Shows an error screen for an ErrorState from the error layout. Each state update cancels any
 * running animation and sets the icon and text for that state. It then starts a new animation from
 * 0 to 1 that fades the popup in while sliding it down into place. onClose cancels the animation
 * so no frame touches the view after closing. ErrorViewController does the same work.
 */
package com.lanvovel.mellevo.ui.common.error

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R

import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.cancelable.Cancelable

@Deprecated("Use ErrorViewController")
class ErrorViewCarrier : GenerativeViewCarrier.UnitTransition<ErrorState>() {

    protected override fun initSubject(): View {
        return inflateView(R.layout.error)
    }

    /**
     * Holds at most one animation, which is replaced on each state update.
     */
    private var animationJob: Cancelable? = null

    /**
     * Nulling the job after cancelling makes a second call do nothing.
     */
    private fun cancelAllJobs() {
        animationJob?.cancel()
        animationJob = null
    }

    /**
     * These views are looked up in the subject on every access, not cached.
     */
    private val iconView: ImageView get() = subject.findViewById(R.id.iconView)
    private val primary_text_view: TextView get() = subject.findViewById(R.id.primary_text_view)
    private val errorMessagePopupView: View get() = subject.findViewById(R.id.errorMessagePopupView)

    protected override fun onUpdateState(subject: View, state: ErrorState, transition: Unit?) {
        // Stops the previous animation first, so two animations never write alpha and translation
        // at the same time.
        cancelAllJobs()

        iconView.setImageResource(when (state) {
            ErrorState.NetworkFailure -> R.drawable.icon_network_failure
            is ErrorState.ServerError -> R.drawable.icon_server_error
        })

        primary_text_view.text = when (state) {
            // A network failure uses a fixed resource string, while a server error shows its own
            // message.
            ErrorState.NetworkFailure -> getResString(R.string.connectionFailure)
            is ErrorState.ServerError -> state.message
        }

        animationJob = globalAnimationRunner.animateValue(
            true,
            true,
            0f,
            1f,
            384L,
            SmoothInterpolator,
            object : ValueAnimationCallback {
                // Only frames matter here. The end callbacks do nothing, so the popup keeps the
                // alpha and offset set by the last frame.
                override fun onStop() {}
                override fun onCancel() {}
                override fun onBreak() {}

                override fun onComplete() {}

                override fun onFrame(phase: Float) {
                    // Phase runs from 0 to 1 and is used directly as the opacity.
                    errorMessagePopupView.alpha = phase
                    // Slides the popup from 48dp above its place down to its place
                    val view = errorMessagePopupView
                    // With a density factor of 2 the start offset is -96 px. At phase 0.5 the
                    // popup sits at -48 px, and at phase 1 it sits at 0.
                    val startVector: Float32Vector2 = ConstantFloat32Vector2(
                        0f,
                        (-48 * screenDensityFactor).toInt().toFloat()
                    )
                    val finishVector = Float32Vector2.ZERO
                    val position: Float32Vector2 = ConstantFloat32Vector2(
                        startVector.x + (finishVector.x - startVector.x) * phase,
                        startVector.y + (finishVector.y - startVector.y) * phase
                    )
                    // Positions are cut to whole pixels before they are applied.
                    val intPosition: Int32Vector2 = ConstantInt32Vector2(
                        position.x.toInt(),
                        position.y.toInt()
                    )
                    view.translationX = intPosition.x.toFloat()
                    view.translationY = intPosition.y.toFloat()
                }
            }
        )
    }

    protected override fun onClose() {
        // Closing stops the animation so it no longer drives the view.
        cancelAllJobs()
    }

}
