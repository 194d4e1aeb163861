/*
 * Builds an anonymous NewtonianValueAnimator that forwards each position and velocity to the given
 * lambda, with the animator as receiver, so callers supply only the physics constants and the
 * state callback. The defaults set the end speed and the tracking speed threshold to 4 units per
 * second. The tracking time threshold defaults to 0.125 s and the tracking speed cap to 4096 units
 * per second.
 */
package ic.gui.anim.dynamic.newtonian

import ic.gui.anim.dynamic.DynamicValueAnimator

fun NewtonianValueAnimator(
        mass: Float,
        friction: Float,
        forceMagnitude: Float,
        endSpeedInvS: Float = 32.div(8f),
        velocityTrackingTimeThresholdS: Float = 1f.div(8),
        velocityTrackingSpeedThresholdInvS: Float = 32.div(8f),
        velocityTrackingMaxSpeedInvS: Float = 512f * 8,
        applyState: DynamicValueAnimator.(state: Float, velocityInvS: Float) -> Unit
) : NewtonianValueAnimator {

    return object : NewtonianValueAnimator(
            mass = mass,
            friction = friction,
            forceMagnitude = forceMagnitude,
            endSpeedInvS = endSpeedInvS,
            velocityTrackingTimeThresholdS = velocityTrackingTimeThresholdS,
            velocityTrackingSpeedThresholdInvS = velocityTrackingSpeedThresholdInvS,
            velocityTrackingMaxSpeedInvS = velocityTrackingMaxSpeedInvS
    ) {
        /**
         * Invokes the captured parameter with this object as receiver; a plain applyState(...) call
         * here would resolve to this override and recurse.
         */
        override fun applyState(position: Float, velocity: Float) = applyState.invoke(this, position, velocity)
    }

}
