/*
 * Animates one float value over time, with subclasses defining the motion and the base class
 * timing and driving it. Every push records a start time, asks the subclass to set up a motion
 * from the start state, applies that state at once and, unless the motion is at rest, runs a frame
 * loop on the runner. Each frame applies the position and velocity at the elapsed time until
 * endTimeS passes, then settles at endPosition and fires onCompleteAction. Dragging goes through
 * seize, move and release: moves pin the value to the pointer and feed a VelocityTracker, and
 * release pushes with the tracked velocity.
 */
package ic.anim.dynamic

import ic.anim.ForeverAnimationCallback
import ic.anim.runner.AnimationRunner
import ic.design.task.Task
import ic.interfaces.action.Action
import ic.interfaces.stoppable.Stoppable
import ic.math.abs
import ic.util.velocitytracker.VelocityTracker

abstract class DynamicValueAnimator(
    velocityTrackingTimeThresholdS: Float,
    private val velocityTrackingSpeedThresholdInvS: Float,
    velocityTrackingMaxSpeedInvS: Float
): Stoppable {

    /**
     * Set while a frame loop runs; any push at rest cancels it and clears it.
     */
    private var animationTask: Task? = null
    private var startTimeEpochMs = 0L

    // Runs frames until the end time of the current motion is reached
    private fun startAnimationIfNeeded() {
        // A running loop is kept rather than started twice, since each frame rereads the current
        // motion.
        if (animationTask != null || timeSinceStartS > endTimeS) return

        animationTask = animationRunner.animateForever(
            false,
            object : ForeverAnimationCallback {

                override fun onStop() {}
                override fun onBreak() {}
                override fun onCancel() {}

                override fun onFrame() {
                    val time = timeSinceStartS
                    // setStationary pushes endPosition with zero velocity, which cancels this
                    // loop, so onCompleteAction runs once the value already rests at the end.
                    if (time > endTimeS) {
                        setStationary(endPosition)
                        invokeOnStop()
                    } else {
                        applyState(
                            position = getPosition(time),
                            velocity = getVelocityInvS(time)
                        )
                    }
                }

            }
        )
    }

    /**
     * Seconds since the last push, e.g. 1500 ms gives 1.5f.
     */
    private val timeSinceStartS: Float get() =
        (System.currentTimeMillis() - startTimeEpochMs).toFloat() / 1000

    val position: Float get() = getPosition(timeSinceStartS)
    val velocityInvS: Float get() = getVelocityInvS(timeSinceStartS)

    /**
     * A public push ends any drag, so move and release are ignored until the next seize.
     */
    fun push(startPosition: Float, startVelocityInvS: Float) {
        seizeTimeEpochMs = -1
        implementPush(startPosition, startVelocityInvS)
    }

    private fun implementPush(
        startPosition: Float,
        startVelocityInvS: Float
    ) {
        startTimeEpochMs = System.currentTimeMillis()
        setUpLocally(startPosition, startVelocityInvS)
        // Zero velocity counts as at rest: the loop stops and only the start state below is
        // applied.
        if (startVelocityInvS == 0f) {
            animationTask?.cancel()
            animationTask = null
        } else
            startAnimationIfNeeded()
        // Applied at once, so the value changes before the first frame.
        applyState(startPosition, startVelocityInvS)
    }

    fun push(startPosition: Float, startVelocityInvS: Float, endPosition: Float) {
        seizeTimeEpochMs = -1
        implementPush(startPosition, startVelocityInvS, endPosition)
    }

    private fun implementPush(
        startPosition: Float, startVelocityInvS: Float, endPosition: Float
    ) {
        startTimeEpochMs = System.currentTimeMillis()
        setUpTeleologically(startPosition, startVelocityInvS, endPosition)
        // Here rest also needs the start to equal the target; from zero velocity the loop still
        // runs toward a different endPosition.
        if (startVelocityInvS == 0f && endPosition == startPosition) {
            animationTask?.cancel()
            animationTask = null
        } else
            startAnimationIfNeeded()
        applyState(startPosition, startVelocityInvS)
    }

    fun setStationary(position: Float) =
        push(position, 0f)

    val isStationary: Boolean get() = animationTask == null

    /**
     * Freezes at the computed position without running onCompleteAction.
     */
    override fun stopOrThrowNotNeeded() {
        setStationary(getPosition(timeSinceStartS))
    }

    var onCompleteAction: Action = Action.DO_NOTHING
    private fun invokeOnStop() {
        // Reset after running, so each assigned action fires at most once.
        onCompleteAction.run()
        onCompleteAction = Action.DO_NOTHING
    }

    fun setEndPosition(endPosition: Float) {
        val time = timeSinceStartS
        // Retargets mid-motion from the current position and velocity, so the value does not jump.
        push(getPosition(time), getVelocityInvS(time), endPosition)
    }

    fun correct(position: Float, velocityInvS: Float) =
        implementPush(position, velocityInvS)

    private val velocityTracker = VelocityTracker(
        velocityTrackingTimeThresholdS, velocityTrackingMaxSpeedInvS
    )

    /**
     * Negative means not seized; seize, move and release check its sign.
     */
    private var seizeTimeEpochMs = -1L
    private val timeSinceSeizeS: Float get() =
        (System.currentTimeMillis() - seizeTimeEpochMs).toFloat() / 1000

    fun seize(downPosition: Float, downTimeEpochMs: Long = System.currentTimeMillis()) {
        // A second seize while held is ignored, keeping the first down time.
        if (seizeTimeEpochMs >= 0) return
        seizeTimeEpochMs = downTimeEpochMs
        // Tracker times are seconds since seize, so the down point sits at 0.
        velocityTracker.addPoint(0f, downPosition)
        implementPush(downPosition, 0f)
    }

    fun move(position: Float) {
        if (seizeTimeEpochMs < 0) return
        velocityTracker.addPoint(timeSinceSeizeS, position)
        // While dragged the value follows the pointer at zero velocity, so no loop runs.
        implementPush(position, 0f)
    }

    fun release(position: Float = this.position) {
        if (seizeTimeEpochMs < 0) return
        val velocity = velocityTracker.calculateVelocity(timeSinceSeizeS)
        // With a threshold of 0.5, a tracked -0.3 has abs 0.3 below it and becomes 0f, so the
        // value rests where it was released.
        val correctedVelocity =
            if (velocity.abs() < velocityTrackingSpeedThresholdInvS) 0f
            else velocity
        velocityTracker.clear()
        push(position, correctedVelocity)
    }

    protected open val animationRunner: AnimationRunner get() = AnimationRunner.default

    /**
     * Seconds after the push's start time, compared with the elapsed time on each frame.
     */
    protected abstract val endTimeS: Float
    abstract val endPosition: Float
    /**
     * Called on each push; getPosition, getVelocityInvS, endTimeS and endPosition must then
     * describe the motion from time zero.
     */
    protected abstract fun setUpTeleologically(
        startPosition: Float, startVelocityInvS: Float, endPosition: Float
    )

    protected abstract fun setUpLocally(
        startPosition: Float, startVelocityInvS: Float
    )

    protected abstract fun getPosition(timeS: Float): Float
    protected abstract fun getVelocityInvS(timeS: Float): Float
    /**
     * Receives the start state on every push and the computed state on each frame.
     */
    protected abstract fun applyState(position: Float, velocity: Float)

}
