/*
 * Displays an ErrorState in a view inflated from the error layout. Each setState call cancels any
 * running animation and picks the icon and text for the state. It then starts an animation from 0
 * to 1 that fades the popup in and slides it down from above into place. onClose cancels the
 * animation. ErrorViewCarrier does the same work.
 */
package com.lanvovel.mellevo.ui.common.error

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R

import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.cancelable.Cancelable

class ErrorViewController : BaseGenerativeSetStateViewController<ErrorState>() {

    override fun initSubject(): View {
        // Inflates against the parent view for layout parameters without attaching to it, since
        // attachToRoot is false.
        return LayoutInflater.from(environment.context).inflate(R.layout.error, environment.parentView, false)
    }

    /**
     * Holds the single running animation, or null when none runs.
     */
    private var animationJob: Cancelable? = null

    /**
     * Nulling the job after cancelling makes repeated calls do nothing.
     */
    private fun cancelAllJobs() {
        animationJob?.cancel()
        animationJob = null
    }

    /**
     * These views are found in the subject on each access, not cached.
     */
    private val iconView: ImageView get() = subject.findViewById(R.id.iconView)
    private val primary_text_view: TextView get() = subject.findViewById(R.id.primary_text_view)
    private val errorMessagePopupView: View get() = subject.findViewById(R.id.errorMessagePopupView)

    override fun onSetState(state: ErrorState) {
        // Cancels first, so a fast run of state changes leaves only the newest animation writing
        // to the popup.
        cancelAllJobs()

        iconView.setImageResource(when (state) {
            ErrorState.NetworkFailure -> R.drawable.icon_network_failure
            is ErrorState.ServerError -> R.drawable.icon_server_error
        })

        primary_text_view.text = when (state) {
            // A network failure shows a fixed resource string, and a server error shows the
            // message it carries.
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
                // The end callbacks are empty, so the popup keeps whatever the last frame set.
                override fun onStop() {}
                override fun onCancel() {}
                override fun onBreak() {}

                override fun onComplete() {}

                override fun onFrame(phase: Float) {
                    // Opacity follows phase directly, going from fully transparent to opaque.
                    errorMessagePopupView.alpha = phase
                    // Slides the popup from 48dp above its place down to its place
                    val view = errorMessagePopupView
                    // The start offset is 48 dp upward in pixels. At density 3 it is -144 px, and
                    // phase 0.25 gives -108 px.
                    val startVector: Float32Vector2 = ConstantFloat32Vector2(
                        0f,
                        (-48 * screenDensityFactor).toInt().toFloat()
                    )
                    val finishVector = Float32Vector2.ZERO
                    val position: Float32Vector2 = ConstantFloat32Vector2(
                        startVector.x + (finishVector.x - startVector.x) * phase,
                        startVector.y + (finishVector.y - startVector.y) * phase
                    )
                    // Truncating to whole pixels before applying keeps the popup on integer
                    // offsets.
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

    override fun onClose() {
        // Closing stops the animation so no more frames reach the view.
        cancelAllJobs()
    }

}
