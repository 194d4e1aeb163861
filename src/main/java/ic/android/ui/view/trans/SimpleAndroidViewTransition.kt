/*
 * Implements fades combined with optional half-parent slides for a fixed set of directions, driven
 * by globalAnimationRunner with a SmoothInterpolator. Both methods animate a phase from 0 to 1
 * over the instance's duration. Opening fades in while sliding from half the parent size toward
 * zero offset, and closing fades out while sliding half the parent size onward in the same
 * direction. The subclass is matched on every frame to pick the axis and sign, so TopToBottom and
 * BottomToTop move vertically and LeftToRight and RightToLeft move horizontally. None bypasses the
 * runner entirely.
 */
package ic.android.ui.view.trans

import android.view.View

import ic.base.vectors.int32vector2.Int32Vector2
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.cancelable.Cancelable

/**
 * The private constructor keeps the set of subclasses to those nested here.
 */
sealed class SimpleAndroidViewTransition private constructor (

    private val duration: Long

) : AndroidViewTransition() {

    companion object {

        /**
         * Default duration in milliseconds used by the four directional subclasses.
         */
        private const val defaultDurationMillis = 384L

    }

    object None : SimpleAndroidViewTransition(0L) {

        /**
         * Nothing? narrows the inherited Cancelable? return type, since null is the only result.
         */
        override fun implementOpenTransition(view: View, parentSizePx: Int32Vector2): Nothing? {
            return null
        }

        override fun implementCloseTransition(view: View, parentSizePx: Int32Vector2, onComplete: () -> Unit): Nothing? {
            onComplete()
            return null
        }

    }

    class LeftToRight(duration: Long = defaultDurationMillis) : SimpleAndroidViewTransition(duration) {

        companion object {

            /**
             * Shared instance that uses the default duration.
             */
            val Default = LeftToRight()

        }

    }

    class RightToLeft(duration: Long = defaultDurationMillis) : SimpleAndroidViewTransition(duration) {

        companion object {

            val Default = RightToLeft()

        }

    }

    class TopToBottom(duration: Long = defaultDurationMillis) : SimpleAndroidViewTransition(duration)
    class BottomToTop(duration: Long = defaultDurationMillis) : SimpleAndroidViewTransition(duration)


    override fun implementOpenTransition(view: View, parentSizePx: Int32Vector2): Cancelable? {

        return globalAnimationRunner.animateValue(
            toAnimate = true,
            toCallAtOnce = true,
            from = 0f,
            to = 1f,
            durationMs = duration,
            interpolator = SmoothInterpolator,
            callback = object : ValueAnimationCallback {

                override fun onFrame(phase: Float) {

                    view.setAlpha(phase)

                    // For RightToLeft with a parent width of 1000, phase 0 gives 1000 * 1 * 1 / 2
                    // = 500, so the view starts half a parent to the right and reaches 0 at phase
                    // 1, while LeftToRight starts at -500.
                    view.setTranslationX(
                        parentSizePx.x * (1 - phase) * (

                                when(this@SimpleAndroidViewTransition) {
                                    is RightToLeft -> 1f
                                    is LeftToRight -> -1f
                                    else -> 0f
                                }

                                ) / 2
                    )

                    // Vertical counterpart: positive y is downward on Android, so BottomToTop
                    // starts half the parent height below and TopToBottom starts above.
                    view.setTranslationY(
                        parentSizePx.y * (1 - phase) * (

                                when(this@SimpleAndroidViewTransition) {
                                    is BottomToTop -> 1f
                                    is TopToBottom -> -1f
                                    else -> 0f
                                }

                                ) / 2
                    )

                }

                // Opening has nothing to report back, so its lifecycle callbacks are empty.
                override fun onStop() {}
                override fun onCancel() {}
                override fun onBreak() {}
                override fun onComplete() {}

            }

        )

    }

    override fun implementCloseTransition(view: View, parentSizePx: Int32Vector2, onComplete: () -> Unit): Cancelable? {

        return globalAnimationRunner.animateValue(
            toAnimate = true,
            toCallAtOnce = true,
            from = 0f,
            to = 1f,
            durationMs = duration,
            interpolator = SmoothInterpolator,
            callback = object : ValueAnimationCallback {

                override fun onFrame(phase: Float) {

                    // Alpha falls from 1 to 0 as the phase rises, the reverse of opening.
                    view.setAlpha(1 - phase)

                    // For RightToLeft with a width of 1000, phase 0 gives 0 and phase 1 gives
                    // -500, so the view leaves to the left, continuing the direction it entered
                    // in.
                    view.setTranslationX(parentSizePx.x * phase * (

                            when(this@SimpleAndroidViewTransition) {
                                is RightToLeft -> -1f
                                is LeftToRight -> 1f
                                else -> 0f
                            }

                            ) / 2)


                    view.setTranslationY(parentSizePx.y * phase * (

                            when(this@SimpleAndroidViewTransition) {
                                is BottomToTop -> -1f
                                is TopToBottom -> 1f
                                else -> 0f
                            }

                            ) / 2)

                }

                override fun onStop() {}
                override fun onCancel() {}
                override fun onBreak() {}
                override fun onComplete() = onComplete()

            }

        )

    }

}
