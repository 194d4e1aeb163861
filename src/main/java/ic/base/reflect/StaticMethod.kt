/*
 * Wraps a static method so it is invoked with a null receiver. Access failures become
 * AccessException.Runtime, and exceptions from the method body are rethrown unwrapped. The result
 * cast is unchecked.
 */
package ic.base.reflect

import ic.base.throwables.AccessException

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class StaticMethod internal constructor(private val javaMethod: Method) {

    fun <Result> invoke(vararg args: Any?): Result {
        return try {
            javaMethod.invoke(null, *args) as Result
        } catch (e: IllegalAccessException) {
            throw AccessException.Runtime(e)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
