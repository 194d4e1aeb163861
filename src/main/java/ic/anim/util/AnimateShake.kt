/*
 * Plays a 1024 ms shake through the default runner: each frame turns the linear phase into a sine
 * offset, scaled by 16 dp and an envelope, and passes it to the callback, which gets 0 again on
 * completion.
 */
package ic.anim.util

import ic.anim.ValueAnimationCallback
import ic.anim.interpolator.LinearInterpolator
import ic.anim.runner.AnimationRunner
import ic.design.task.Task
import ic.math.sin

fun animateShake(applyTranslationDp: (Float) -> Unit): Task? {
    val periodMs      : Long   = 1_024
    val stableDuration: Float  = 1f / 8
    val amplitudeDp   : Float  = 16f
    val interpolator          = LinearInterpolator

    return AnimationRunner.default.animateValue(
        from        = 0f,
        to          = 1f,
        durationMs  = periodMs,
        interpolator = interpolator,
        callback    = object : ValueAnimationCallback {

            override fun onFrame(phase: Float) {
                // Amplitude rises during the first eighth, then fades out linearly
                val amplitudeFactor = if (phase < stableDuration) phase * 8 else (1 - phase) * 8 / 7
                // The sine argument runs from 0 to 64 over the run, and the envelope reaches its
                // maximum of 1 at phase 1/8 (1/8·8 = 1 and 7/8·8/7 = 1), so the offset never
                // exceeds 16 dp.
                val translationDp   = amplitudeDp * sin(64 * phase) * amplitudeFactor
                applyTranslationDp(translationDp)
            }

            override fun onComplete() {
                applyTranslationDp(0f)
            }

            override fun onBreak() {}

            override fun onCancel() {}

            override fun onStop() {}

        }
    )
}
