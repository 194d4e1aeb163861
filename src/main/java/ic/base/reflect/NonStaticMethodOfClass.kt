/*
 * Wraps one reflected Method so it can be called on a receiver, either directly through invoke or
 * through the deprecated getter interface that takes its arguments as a List.
 */
package ic.base.reflect

import ic.base.throwables.AccessDenied
import ic.interfaces.getter.getter2.untyped.BaseUntypedGetter2
import ic.struct.list.List

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class NonStaticMethodOfClass (private val javaMethod: Method): BaseUntypedGetter2<Any, List<Any>>() {

	operator fun <Result> invoke (receiver: Any, vararg args: Any): Result? = javaMethod.invoke(receiver, *args) as Result?

	@Deprecated("Use invoke")
	override fun implementGet (receiver: Any, args: List<Any>): Any? =
		try {
			//	Throws	IllegalArgumentException	on wrong receiver or args
			javaMethod.invoke(receiver, *args.toUntypedArray())
		} catch (e: IllegalAccessException) {
			throw AccessDenied.Runtime(e)
		} catch (e: InvocationTargetException) {
			// Rethrows the exception the method itself threw instead of the reflection wrapper, so
			// callers see the real cause.
			throw e.targetException
		}

}
