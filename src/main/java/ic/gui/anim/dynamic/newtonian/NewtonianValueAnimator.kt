/*
 * Models a value that moves against friction proportional to its velocity, pushed for a while by a
 * constant force, and gives its position and velocity at any time in closed form. Either setup
 * entry point fills the shared coefficient fields through setUp, and the getters then read those
 * fields. The motion has two pieces. Before releaseTimeS the velocity approaches force/friction
 * exponentially. After it the velocity decays freely and the position settles at endPositionField.
 */
package ic.gui.anim.dynamic.newtonian

import ic.gui.anim.dynamic.DynamicValueAnimator
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

abstract class NewtonianValueAnimator (
        private val mass: Float,
        private val friction: Float,
        private val forceMagnitude: Float,
        private val endSpeedInvS: Float,
        velocityTrackingTimeThresholdS: Float,
        velocityTrackingSpeedThresholdInvS: Float,
        velocityTrackingMaxSpeedInvS: Float
) : DynamicValueAnimator(
        velocityTrackingTimeThresholdS,
        velocityTrackingSpeedThresholdInvS,
        velocityTrackingMaxSpeedInvS
) {

    private var equilibriumVelocityInvS: Float = 0f
    private var initialVelocityCoefficient: Float = 0f
    private var initialPositionCoefficient: Float = 0f
    private var initialPosition: Float = 0f

    private var releaseTimeS: Float = 0f
    private var releaseVelocityInvS: Float = 0f
    private var releasePositionCoefficient: Float = 0f

    private var endTimeSField: Float = 0f
    private var endPositionField: Float = 0f

    private val decayRate = -friction / mass

    // Until the release time a constant force acts against friction, after it the motion decays freely
    private inline fun setUp(
            startPosition: Float,
            startVelocityInvS: Float,
            force: Float,
            releaseTimeS: Float,
            getReleaseVelocityInvS: () -> Float,
            endPosition: Float
    ) {
        // With decayRate = -friction/mass, the velocity before release is
        // initialVelocityCoefficient·e^(decayRate·t) + force/friction. Integrating it gives the
        // position coefficient, and initialPosition is offset so that the position at time zero
        // equals startPosition.
        equilibriumVelocityInvS = force / friction
        initialVelocityCoefficient = startVelocityInvS - equilibriumVelocityInvS
        initialPositionCoefficient = initialVelocityCoefficient / decayRate
        initialPosition = startPosition - initialPositionCoefficient
        // The lambda runs only after the coefficients above are assigned, because the teleological
        // setup computes the release velocity from them.
        releaseVelocityInvS = getReleaseVelocityInvS()
        releasePositionCoefficient = releaseVelocityInvS / decayRate
        // This is the time after release for the speed to fall to endSpeedInvS. For example,
        // friction 2 and mass 1 give decayRate -2, and release speed 40 with end speed 4 gives
        // ln(0.1)/-2 ≈ 1.15 s. Slower releases end at once.
        val endTime =
                if (abs(releaseVelocityInvS) < endSpeedInvS) 0f
                else ln(endSpeedInvS / abs(releaseVelocityInvS)) / decayRate
        this.releaseTimeS = releaseTimeS
        endTimeSField = releaseTimeS + endTime
        endPositionField = endPosition
    }

    override fun setUpTeleologically(startPosition: Float, startVelocityInvS: Float, endPosition: Float) {
        // This is the impulse force·time. Integrating mass·dv/dt = F − friction·v until the value
        // rests gives F·T = friction·Δx − mass·v0. For example, friction 2, mass 1, distance 10
        // and start velocity 0 give 20, and a forceMagnitude of 4 turns that into a push of 5 s.
        val calculatedForce = (endPosition - startPosition) * friction - mass * startVelocityInvS
        val relativeForce = calculatedForce / forceMagnitude
        val isNegative = relativeForce < 0
        val releaseTimeS = relativeForce * (if (isNegative) -1f else 1f)
        setUp(
                startPosition = startPosition,
                startVelocityInvS = startVelocityInvS,
                force = forceMagnitude * (if (isNegative) -1f else 1f),
                releaseTimeS = releaseTimeS,
                getReleaseVelocityInvS = { getVelocityBeforeRelease(releaseTimeS) },
                endPosition = endPosition
        )
    }

    override fun setUpLocally(startPosition: Float, startVelocityInvS: Float) {
        // This is the resting point of free decay. For example, velocity 10, friction 2 and mass 1
        // give startPosition − 10/−2, which is start + 5.
        val endPosition = startPosition - startVelocityInvS / decayRate

        setUp(
                startPosition = startPosition,
                startVelocityInvS = startVelocityInvS,
                force = forceMagnitude,
                releaseTimeS = 0f,
                getReleaseVelocityInvS = { startVelocityInvS },
                endPosition = endPosition
        )
    }

    private fun getVelocityBeforeRelease(time: Float): Float {
        return initialVelocityCoefficient * exp(decayRate * time) + equilibriumVelocityInvS
    }

    private fun getVelocityAfterRelease(timeAfterRelease: Float): Float {
        return releaseVelocityInvS * exp(decayRate * timeAfterRelease)
    }

    override fun getVelocityInvS(timeS: Float): Float {
        return if (timeS < releaseTimeS) {
            getVelocityBeforeRelease(timeS)
        } else {
            getVelocityAfterRelease(timeS - releaseTimeS)
        }
    }

    private fun getPositionBeforeRelease(timeS: Float): Float {
        return initialPositionCoefficient * exp(decayRate * timeS) + equilibriumVelocityInvS * timeS + initialPosition
    }

    private fun getPositionAfterRelease(timeSinceReleaseS: Float): Float {
        // For positive friction and mass the exponential term shrinks to zero, so the position
        // approaches endPositionField.
        return releasePositionCoefficient * exp(decayRate * timeSinceReleaseS) + endPositionField
    }

    override fun getPosition(timeS: Float): Float {
        return if (timeS < releaseTimeS) {
            getPositionBeforeRelease(timeS)
        } else {
            getPositionAfterRelease(timeS - releaseTimeS)
        }
    }

    override fun getEndPosition(): Float {
        return endPositionField
    }

    override fun getEndTimeS(): Float {
        return endTimeSField
    }

    override fun waitFor() {

    }

}
