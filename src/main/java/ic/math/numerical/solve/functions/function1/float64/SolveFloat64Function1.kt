/*
 * Abstract base for a function defined through equate. Value, derivative and second derivative
 * each call implementSolve with the same anchor point and value, dx, ddf, excessPointsCount and
 * equate callback, and they differ only in resultType. Subclasses supply the anchor, equate, ddf
 * and dx.
 */
package ic.math.numerical.solve.functions.function1.float64

import ic.math.functions.function1.float64.Float64Function1
import ic.math.functions.function1.float64.Float64Function1WithDerivative
import ic.math.functions.function1.float64.Float64Function1WithSecondDerivative
import Float64
import Natural32

abstract class SolveFloat64Function1 : Float64Function1WithSecondDerivative {
	
	protected abstract val anchorPoint : Float64
	protected abstract val anchorPointValue : Float64
	
	/**
	 * Handed to implementSolve as the unknown callback, and it receives a function f and an
	 * argument.
	 */
	protected abstract fun equate(
		
		f : Float64Function1WithSecondDerivative,
		
		arg : Float64
		
	) : Float64
	
	
	protected abstract val ddf : Float64
	
	
	abstract val dx : Float64
	
	
	/**
	 * Defaults to 8. Subclasses may override it, and it is passed unchanged to implementSolve.
	 */
	protected open val excessPointsCount : Natural32 = 8
	
	
	override fun getValue(arg: Float64) =
		implementSolve(
			anchorPoint = anchorPoint,
			anchorPointValue = anchorPointValue,
			dx = dx,
			ddf = ddf,
			excessPointsCount = excessPointsCount,
			unknown = ::equate,
			mockArg = arg,
			resultType = ResultType.Value
		)
	
	
	override fun getDerivative(arg: Float64): Float64 =
		implementSolve(
			anchorPoint = anchorPoint,
			anchorPointValue = anchorPointValue,
			dx = dx,
			ddf = ddf,
			excessPointsCount = excessPointsCount,
			unknown = ::equate,
			mockArg = arg,
			resultType = ResultType.Derivative
		)
	
	
	override fun getSecondDerivative(arg: Float64): Float64 =
		implementSolve(
			anchorPoint = anchorPoint,
			anchorPointValue = anchorPointValue,
			dx = dx,
			ddf = ddf,
			excessPointsCount = excessPointsCount,
			unknown = ::equate,
			mockArg = arg,
			resultType = ResultType.SecondDerivative
		)
	
	
	/**
	 * Exposes the derivatives as a chain. derivative.getValue is getDerivative, and both
	 * derivative.getDerivative and derivative.derivative.getValue are getSecondDerivative. Each
	 * call runs implementSolve again.
	 */
	override val derivative : Float64Function1WithDerivative =
		
		object : Float64Function1WithDerivative {
			
			override val derivative : Float64Function1 =
				object : Float64Function1 {
					override fun getValue (arg: Float64): Float64 =
						this@SolveFloat64Function1.getSecondDerivative(arg)
				}
			
			override fun getValue (arg: Float64): Float64 =
				this@SolveFloat64Function1.getDerivative(arg)
			
			override fun getDerivative (arg: Float64): Float64 =
				this@SolveFloat64Function1.getSecondDerivative(arg)
			
		}
	
}
