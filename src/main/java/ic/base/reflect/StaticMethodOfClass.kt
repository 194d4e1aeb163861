/*
 * Wraps a static Method so it can be called with varargs and a null receiver; exceptions thrown by
 * the method itself are rethrown unwrapped.
 */
package ic.base.reflect

import ic.base.throwables.AccessDenied

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class StaticMethodOfClass (private val javaMethod: Method) {

	operator fun <Result> invoke (vararg args: Any): Result? =
		try {
			//	Throws	IllegalArgumentException	on wrong args
			javaMethod.invoke(null, *args) as Result?
		} catch (e: IllegalAccessException) {
			throw AccessDenied.Runtime(e)
		} catch (e: InvocationTargetException) {
			throw e.targetException
		}

}
