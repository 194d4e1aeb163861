/*
 * Defines how animations are started. An implementation writes only animateForever, while value
 * and loop animations delegate to top-level helpers that are handed this runner.
 */
package ic.gui.anim.runner

import ic.design.task.Task
import ic.gui.anim.ForeverAnimationCallback
import ic.gui.anim.LoopAnimationCallback
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.AnimationInterpolator
import ic.gui.anim.runner.impl.animateLoop
import ic.gui.anim.runner.impl.animateValue

/**
 * The type that allows to animate
 */
interface AnimationRunner {

    /**
     * By default this animates from 0 to 1 over 256 ms and calls the callback at once. The
     * returned Task may be null.
     */
    fun animateValue(
            toAnimate: Boolean = true,
            toCallAtOnce: Boolean = true,
            from: Float = 0f,
            to: Float = 1f,
            durationMs: Long = 256L,
            interpolator: AnimationInterpolator,
            callback: ValueAnimationCallback
    ): Task? = animateValue(
            animationRunner = this,
            toAnimate = toAnimate,
            toCallAtOnce = toCallAtOnce,
            from = from,
            to = to,
            durationMs = durationMs,
            interpolator = interpolator,
            callback = callback
    )

    /**
     * Unlike animateValue, this has no defaults, so every parameter must be passed, and the period
     * is given as Int milliseconds.
     */
    fun animateLoop(
            toAnimate: Boolean,
            toCallAtOnce: Boolean,
            from: Float,
            to: Float,
            periodMs: Int,
            callback: LoopAnimationCallback
    ): Task? = animateLoop(
            animationRunner = this,
            toAnimate = toAnimate,
            toCallAtOnce = toCallAtOnce,
            from = from,
            to = to,
            periodMs = periodMs,
            callback = callback
    )

    /**
     * This is the only member without a body, so each runner must provide it.
     */
    fun animateForever(
            toCallAtOnce: Boolean,
            callback: ForeverAnimationCallback
    ): Task?

}
