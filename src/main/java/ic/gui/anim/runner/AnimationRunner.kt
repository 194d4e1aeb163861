package ic.gui.anim.runner

import ic.design.task.Task
import ic.gui.anim.ForeverAnimationCallback
import ic.gui.anim.LoopAnimationCallback
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.AnimationInterpolator
import ic.gui.anim.runner.impl.AnimateLoopForeverCallback
import ic.gui.anim.runner.impl.AnimateLoopFunction1
import ic.gui.anim.runner.impl.AnimateLoopFunction2
import ic.gui.anim.runner.impl.AnimateLoopFunction3
import ic.gui.anim.runner.impl.AnimateValueForeverCallback
import ic.system.funs.getCurrentEpochTimeMs
import kotlin.jvm.internal.Ref

/**
 * The type that allows to animate
 */
interface AnimationRunner {

    fun animateValue(
            toAnimate: Boolean = true,
            toCallAtOnce: Boolean = true,
            from: Float = 0f,
            to: Float = 1f,
            durationMs: Long = 256L,
            interpolator: AnimationInterpolator,
            callback: ValueAnimationCallback
    ): Task? {

        if (toCallAtOnce) {

            // Jumps straight to to, fires stop then complete, and schedules nothing. This shortcut
            // applies only when toCallAtOnce is set.
            if (!toAnimate || durationMs == 0L) {
                callback.onFrame(value = to)
                callback.onStop()
                callback.onComplete()
                return null
            }

            callback.onFrame(value = from)

        }

        // Shared mutable flag, passed to the forever callback twice so its parts see one
        // completion state.
        val isCompleted = Ref.BooleanRef()

        // Captured before scheduling, so elapsed time is measured from this call.
        val startEpochTimeMs = getCurrentEpochTimeMs()

        // toCallAtOnce is false here because any immediate frame at from was already delivered
        // above.
        return animateForever(
                toCallAtOnce = false,
                callback = AnimateValueForeverCallback(
                        callback,
                        isCompleted,
                        callback,
                        callback,
                        startEpochTimeMs,
                        durationMs,
                        callback,
                        to,
                        isCompleted,
                        interpolator,
                        from
                )
        )

    }

    fun animateLoop(
            toAnimate: Boolean,
            toCallAtOnce: Boolean,
            from: Float,
            to: Float,
            periodMs: Int,
            callback: LoopAnimationCallback
    ): Task? {

        // Without animation nothing is called and no task is returned.
        if (!toAnimate) return null

        val startEpochTimeMs = getCurrentEpochTimeMs()

        val forward = AnimateLoopFunction1(callback = callback)
        val backward = AnimateLoopFunction2(callback = callback)
        val phase = AnimateLoopFunction3(callback = callback)

        return animateForever(
                toCallAtOnce = toCallAtOnce,
                callback = AnimateLoopForeverCallback(
                        forward,
                        phase,
                        backward,
                        startEpochTimeMs,
                        periodMs,
                        from,
                        to,
                        callback
                )
        )

    }

    /**
     * The Android runner returns null when the immediate first frame throws Break.
     */
    fun animateForever(
            toCallAtOnce: Boolean,
            callback: ForeverAnimationCallback
    ): Task?

}
