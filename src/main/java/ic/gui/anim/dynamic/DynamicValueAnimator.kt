/*
 * Moves one Float position over time through a motion model that the subclass supplies, either
 * aimed at an end position or built from the start state alone. Each push restarts the clock,
 * rebuilds the model and applies the start state at once. If nothing moves, it cancels the frame
 * loop; otherwise it starts the loop on the animation runner. The loop applies the model on every
 * frame until the end time passes, then settles at the end position. Seize, move and release turn
 * a drag into a push whose velocity comes from the tracker.
 */
package ic.gui.anim.dynamic

import ic.design.task.Task
import ic.gui.anim.ForeverAnimationCallback
import ic.gui.anim.runner.AnimationRunner
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import ic.ifaces.stoppable.Stoppable
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.velocitytracker.VelocityTracker
import kotlin.math.abs

abstract class DynamicValueAnimator (

	velocityTrackingTimeThresholdS: Float,

	private val velocityTrackingSpeedThresholdInvS: Float,

	velocityTrackingMaxSpeedInvS: Float

) : Stoppable {

	/**
	 * This is null whenever no frame loop runs, and isStationary reads exactly this.
	 */
	private var animationTask: Task? = null

	private var startTimeEpochMs = 0L

	private val velocityTracker = VelocityTracker (
		velocityTrackingTimeThresholdS,
		velocityTrackingMaxSpeedInvS
	)

	/**
	 * A value of -1 means no drag is in progress. Seize sets it, push resets it, and move and
	 * release do nothing while it is negative.
	 */
	private var seizeTimeEpochMs = -1L

	/**
	 * This must prepare getPosition, getVelocityInvS and getEndTimeS, because
	 * startAnimationIfNeeded reads them right after.
	 */
	protected abstract fun setUpTeleologically (
		startPosition: Float,
		startVelocityInvS: Float,
		endPosition: Float
	)

	protected abstract fun setUpLocally (
		startPosition: Float,
		startVelocityInvS: Float
	)

	protected abstract fun getPosition (timeS: Float) : Float

	protected abstract fun getVelocityInvS (timeS: Float) : Float

	protected abstract fun applyState (
		position: Float,
		velocity: Float
	)

	protected abstract fun getEndTimeS() : Float

	abstract fun getEndPosition() : Float

	fun getPosition() : Float {
		return getPosition(getTimeSinceStartS())
	}

	fun getVelocityInvS() : Float {
		return getVelocityInvS(getTimeSinceStartS())
	}

	fun push (
		startPosition: Float,
		startVelocityInvS: Float
	){
		seizeTimeEpochMs = -1L
		implementPush(
			startPosition,
			startVelocityInvS
		)
	}

	fun push (
		startPosition: Float,
		startVelocityInvS: Float,
		endPosition: Float
	){
		seizeTimeEpochMs = -1L
		implementPush(
			startPosition,
			startVelocityInvS,
			endPosition
		)
	}

	fun setStationary (
		position: Float
	) {
		push(
			startPosition = position,
			startVelocityInvS = 0f
		)
	}

	fun isStationary() : Boolean {
		return animationTask == null
	}

	override fun stopNonBlockingOrThrowNotNeeded() {
		setStationary(
			getPosition(
				getTimeSinceStartS()
			)
		)
	}

	/**
	 * Reads the clock once, so position and velocity come from the same instant and the motion
	 * bends toward the new target without a jump.
	 */
	fun setEndPosition (endPosition: Float) {
		val timeSinceStartS = getTimeSinceStartS()
		push (
			startPosition = getPosition(timeSinceStartS),
			startVelocityInvS = getVelocityInvS(timeSinceStartS),
			endPosition = endPosition
		)
	}

	/**
	 * Unlike push, this keeps seizeTimeEpochMs, so a drag in progress continues.
	 */
	fun correct (
		position: Float,
		velocityInvS: Float
	) {
		implementPush (
			startPosition = position,
			startVelocityInvS = velocityInvS
		)
	}

	/**
	 * If the drag was seized at 1000 ms and this is called at 1250 ms, it returns 0.25.
	 */
	private fun getTimeSinceSeizeS() : Float {
		return (getCurrentEpochTimeMs() - seizeTimeEpochMs).toFloat() / 1000f
	}

	fun seize (
		downPosition: Float,
		downTimeEpochMs: Long = getCurrentEpochTimeMs()
	){
		if (seizeTimeEpochMs >= 0) return
		seizeTimeEpochMs = downTimeEpochMs
		velocityTracker.addPoint(
			time = 0f,
			position = downPosition
		)
		// Zero velocity cancels any running loop and pins the value to the drag position.
		implementPush(
			startPosition = downPosition,
			startVelocityInvS = 0f
		)
	}

	fun move (
		position: Float
	){
		if (seizeTimeEpochMs < 0) return
		velocityTracker.addPoint(
			time = getTimeSinceSeizeS(),
			position = position
		)
		implementPush(
			startPosition = position,
			startVelocityInvS = 0f
		)
	}

	fun release (position: Float = getPosition()) {
		if (seizeTimeEpochMs < 0) return
		val velocityInvS = velocityTracker.calculateVelocity(
			time = getTimeSinceSeizeS()
		).run {
			// With a threshold of 4, a tracked speed of -3 becomes 0 and ends at rest, while a
			// speed of 10 starts a fling.
			if (abs(this) < velocityTrackingSpeedThresholdInvS) 0f else this
		}
		// The tracker is cleared so that the next drag starts from a fresh first point.
		velocityTracker.clear()
		push(
			startPosition = position,
			startVelocityInvS = velocityInvS
		)
	}

	protected open fun getAnimationRunner() : AnimationRunner {
		return globalAnimationRunner
	}

	private fun startAnimationIfNeeded(){
		// Only one loop runs at a time. A later push is picked up by the running loop, because
		// each frame reads the current start time and model.
		if (animationTask != null) return
		if (getTimeSinceStartS() > getEndTimeS()) return
		animationTask = getAnimationRunner().animateForever (
			toCallAtOnce = false,
			object : ForeverAnimationCallback {
				override fun onStop() {
				}
				override fun onCancel() {
				}
				override fun onBreak() {
				}
				override fun onFrame() {
					val timeS = getTimeSinceStartS()
					if (timeS > getEndTimeS()) {
						// setStationary pushes with zero velocity, which cancels this very task
						// and applies the end state before onCompleteAction runs once.
						setStationary(getEndPosition())
						animationTask = null
						invokeOnStop()
					} else {
						applyState(
							position = getPosition(timeS),
							velocity = getVelocityInvS(timeS)
						)
					}
				}
			}
		)
	}

	private fun implementPush (
		startPosition: Float,
		startVelocityInvS: Float,
		endPosition: Float
	){
		startTimeEpochMs = getCurrentEpochTimeMs()
		setUpTeleologically(
			startPosition,
			startVelocityInvS,
			endPosition
		)
		if (startVelocityInvS == 0f && endPosition == startPosition) {
			animationTask?.cancel()
			animationTask = null
		} else {
			startAnimationIfNeeded()
		}
		// The start state is applied at once, so it shows before the first frame.
		applyState(
			startPosition,
			startVelocityInvS
		)
	}

	private fun implementPush (
		startPosition: Float,
		startVelocityInvS: Float
	){
		startTimeEpochMs = getCurrentEpochTimeMs()
		setUpLocally(
			startPosition,
			startVelocityInvS
		)
		// Without a target, a zero start velocity alone counts as being at rest.
		if (startVelocityInvS == 0f) {
			animationTask?.cancel()
			animationTask = null
		} else {
			startAnimationIfNeeded()
		}
		applyState(
			startPosition,
			startVelocityInvS
		)
	}

	private fun getTimeSinceStartS() : Float {
		return (getCurrentEpochTimeMs() - startTimeEpochMs).toFloat() / 1000f
	}

	/**
	 * This runs only when the frame loop passes its end time, and it then resets to
	 * DoNothingAction. A push or stop that cancels the loop skips it.
	 */
	var onCompleteAction: Action = DoNothingAction

	private fun invokeOnStop(){
		onCompleteAction.run()
		onCompleteAction = DoNothingAction
	}

}
