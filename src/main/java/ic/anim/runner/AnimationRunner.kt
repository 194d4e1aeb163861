package ic.anim.runner

import ic.anim.ForeverAnimationCallback
import ic.anim.LoopAnimationCallback
import ic.anim.ValueAnimationCallback
import ic.anim.interpolator.AnimationInterpolator
import ic.base.throwables.Break
import ic.design.task.Task

/**
 * This interface is a collection of different methods for creating a continuous animation.
 *
 * The main method of this interface is [animateForever], which runs animation forever (i.e. the
 * animation never ends until it is manually stopped). All different methods for non-stop animating
 * are build on top of the [animateForever] method.
 *
 * Using this interface, an [AnimationRunner] for a specific platform should be implemented.
 */
interface AnimationRunner {

    /**
     * Every other method here turns its animation into a callback for this one.
     */
    fun animateForever(toCallAtOnce: Boolean, callback: ForeverAnimationCallback): Task

    /**
     * Creates a looping animation between [from] and [to] with a period of [periodMs] milliseconds.
     * Returns null and animates nothing if [toAnimate] is false.
     */
    fun animateLoop(toAnimate: Boolean, toCallAtOnce: Boolean, from: Float, to: Float,
        periodMs: Int, callback: LoopAnimationCallback): Task? {
        // Returns before taking a start time, so a disabled loop starts nothing.
        if (!toAnimate) return null
        // Time counts from this call, not from the first frame.
        val startTime = System.currentTimeMillis()
        return animateForever(toCallAtOnce, AnimateLoopForeverCallback(
            onStop = callback::onStop,
            onBreak = callback::onBreak,
            onCancel = callback::onCancel,
            startTime = startTime,
            periodMs = periodMs,
            from = from,
            to = to,
            callback = callback
        ))
    }

    /**
     * Creates an animation that changes progress from [from] to [to] smoothly during [durationMs].
     * The smoothness of an animation disposition is specified by [interpolator].
     */
    fun animateValue(
        toAnimate: Boolean = true,
        toCallAtOnce: Boolean = true,
        from: Float = 0f,
        to: Float = 1f,
        durationMs: Long = 256,
        interpolator: AnimationInterpolator,
        callback: ValueAnimationCallback
    ): Task? {
        // With no animation or zero duration, the final value, onStop and onComplete all fire at
        // once and nothing is scheduled.
        if (toCallAtOnce) {
            if (!toAnimate || durationMs == 0L) {
                callback.onFrame(to)
                callback.onStop()
                callback.onComplete()
                return null
            } else {
                // The start value is shown at once, so the first frame isn't empty.
                callback.onFrame(from)
            }
        }
        // Set only when the end is reached, so onBreak can report onComplete then, and onBreak
        // otherwise.
        var isCompleted = false
        val startTime = System.currentTimeMillis()

        // False because the start value was already sent above.
        return animateForever(false, object : ForeverAnimationCallback {

            override fun onStop() {
                callback.onStop()
            }

            override fun onBreak() {
                if (isCompleted) callback.onComplete() else callback.onBreak()
            }

            override fun onCancel() {
                callback.onCancel()
            }

            override fun onFrame() {
                val time = System.currentTimeMillis() - startTime
                // The last frame is always exactly `to`, whatever the interpolator returns.
                if (!toAnimate || time >= durationMs) {
                    callback.onFrame(to)
                    isCompleted = true
                    // isCompleted is set first, so the break this starts is reported as
                    // completion.
                    throw Break
                } else {
                    // With durationMs 256 and 64 ms gone, the interpolator gets 0.25.
                    val phase = interpolator.getPhase(time / durationMs.toFloat())
                    callback.onFrame(from + (to - from) * phase)
                }
            }

        })
    }

    companion object {
        /**
         * Must be set before any animation helper runs, or reading it throws.
         */
        lateinit var default: AnimationRunner
    }

}
