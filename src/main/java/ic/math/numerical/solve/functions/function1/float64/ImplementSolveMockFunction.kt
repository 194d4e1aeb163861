/*
 * Stands in for an unknown function that is known only at sampled points around the current point.
 * It reads the current, next and previous samples through shared Ref.DoubleRef holders, so it sees
 * new values whenever the owner changes those refs. getValue interpolates linearly within dx of
 * the point. getDerivative and getSecondDerivative use finite differences and accept only the
 * current point itself. isForward chooses on which side "next" lies.
 */
package ic.math.numerical.solve.functions.function1.float64

import ic.base.throwables.WrongCall
import ic.math.abs
import ic.math.functions.function1.float64.Float64Function1
import ic.math.functions.function1.float64.Float64Function1WithDerivative
import ic.math.functions.function1.float64.Float64Function1WithSecondDerivative
import kotlin.jvm.internal.Ref
import Float64

internal class ImplementSolveMockFunction (

	private val point : Ref.DoubleRef,
	private val dx : Float64,
	
	private val isForward : Boolean,
	
	private val nextPoint : Ref.DoubleRef,
	private val pointValue : Ref.DoubleRef,
	private val nextPointValue : Ref.DoubleRef,
	
	private val previousPoint : Ref.DoubleRef,
	private val previousPointValue : Ref.DoubleRef
	
) : Float64Function1WithSecondDerivative {
	
	
	override fun getValue (mockArg : Float64) : Float64 {
		
		point.element.let { pointArg ->
			
			if (abs(mockArg - pointArg) > dx) {
				// Arguments farther than dx from the current point are rejected rather than
				// extrapolated.
				throw WrongCall.Runtime(
					"Unknown function can be called only locally"
				)
			}
			
			// Linear interpolation towards the neighbour on the side of mockArg
			if (if (isForward) mockArg >= pointArg else mockArg <= pointArg) {
				// In a forward example with point 1, next 1.5 and values 2 and 3, mockArg 1.25
				// gives t = 0.5 and a value of 2.5.
				return ((mockArg - pointArg) / (nextPoint.element - pointArg)).let { t ->
					pointValue.element.let { a ->
						t * (nextPointValue.element - a) + a
					}
				}
			} else {
				return ((mockArg - pointArg) / (previousPoint.element - pointArg)).let { t ->
					pointValue.element.let { a ->
						t * (previousPointValue.element - a) + a
					}
				}
			}
			
		}
		
	}
	
	
	/**
	 * Captured so that the nested derivative object can call back into this instance.
	 */
	val thisMockFunction = this
	
	override val derivative : Float64Function1WithDerivative =
		
		object : Float64Function1WithDerivative {
			
			override val derivative : Float64Function1 =
				Float64Function1 { mockArg ->
					thisMockFunction.getSecondDerivative(mockArg)
				}
			
			override fun getValue (mockArg : Float64) : Float64 =
				thisMockFunction.getDerivative(mockArg)
			
			override fun getDerivative (mockArg : Float64) : Float64 =
				thisMockFunction.getSecondDerivative(mockArg)
			
		}
	
	
	override fun getDerivative (mockArg : Float64) : Float64 {
		
		if (mockArg != point.element) {
			throw WrongCall.Runtime(
				"Unknown function can be called only locally"
			)
		}
		
		// One-sided difference that assumes the next sample lies dx away. When the direction is
		// not forward, next lies below the point, so the sign is flipped to keep the slope
		// relative to an increasing argument.
		return (nextPointValue.element - pointValue.element) / dx * when (isForward) {
			true -> 1.0
			else -> -1.0
		}
		
	}
	
	
	override fun getSecondDerivative (mockArg : Float64) : Float64 {
		
		if (mockArg != point.element) {
			throw WrongCall.Runtime(
				"Unknown function can be called only locally"
			)
		}
		
		// Central second difference, (next - 2·point + previous) / dx². For example, previous,
		// point and next values of 1, 2 and 5 with dx 1 give 2.
		return dx.let { dx ->
			(nextPointValue.element - pointValue.element - (pointValue.element - previousPointValue.element)).let { dPoint ->
				dPoint / (dx * dx)
			}
		}
		
	}
	
}
