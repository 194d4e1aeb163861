/*
 * Entry points for a class's static methods and for the instance methods bound to any object.
 */
package ic.base.reflect

val Class<*>.staticMethods get() = StaticMethodsOfClass(this)

val Any.methods get() = MethodsOfObject(this)
