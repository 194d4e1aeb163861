/*
 * Entry points for looping animations: each overload hands its arguments to animateLoop on the
 * given AnimationRunner (the default runner unless one is passed) and returns the Task it gives
 * back, which may be null.
 */
package ic.anim

import ic.anim.runner.AnimationRunner
import ic.design.task.Task
import ic.gui.anim.LoopAnimationCallback

fun animateLoop(
    animationRunner: AnimationRunner = AnimationRunner.default,
    toAnimate: Boolean = true,
    toCallAtOnce: Boolean = true,
    from: Float = 0f,
    to: Float = 1f,
    periodMs: Int = 1024,
    callback: LoopAnimationCallback
): Task? = animationRunner.animateLoop(toAnimate, toCallAtOnce, from, to, periodMs, callback)

/**
 * Wraps the four lambdas into one LoopAnimationCallback, so callers can pass only onFrame; the
 * stop, break and cancel handlers default to doing nothing.
 */
fun animateLoop(
    animationRunner: AnimationRunner = AnimationRunner.default,
    toAnimate: Boolean = true,
    toCallAtOnce: Boolean = true,
    from: Float = 0f,
    to: Float = 1f,
    periodMs: Int = 1024,
    onStop: () -> Unit = {},
    onBreak: () -> Unit = {},
    onCancel: () -> Unit = {},
    onFrame: (Float) -> Unit
): Task? = animationRunner.animateLoop(
    toAnimate,
    toCallAtOnce,
    from,
    to,
    periodMs,
    LoopAnimationCallback(onStop, onBreak, onCancel, onFrame)
)

/**
 * from and to have no defaults here, so a call that omits them resolves to the Float overload;
 * given Ints, e.g. 0 and 255, they are passed on as 0f and 255f.
 */
fun animateLoop(
    animationRunner: AnimationRunner = AnimationRunner.default,
    toAnimate: Boolean = true,
    toCallAtOnce: Boolean = true,
    from: Int,
    to: Int,
    periodMs: Int = 1024,
    onStop: () -> Unit = {},
    onBreak: () -> Unit = {},
    onCancel: () -> Unit = {},
    onFrame: (Float) -> Unit
): Task? = animationRunner.animateLoop(
    toAnimate,
    toCallAtOnce,
    from.toFloat(),
    to.toFloat(),
    periodMs,
    LoopAnimationCallback(onStop, onBreak, onCancel, onFrame)
)
