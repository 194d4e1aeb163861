/*
 * Looks up public methods by name and parameter classes through Java reflection and wraps the
 * result as a StaticMethod. The MethodSignature overload turns the signature's Long-indexed
 * argument classes into an array and calls the vararg lookup.
 */
package ic.base.reflect.ext

import ic.base.reflect.MethodSignature
import ic.base.reflect.StaticMethod

fun Class<*>.getStaticMethodOrNull(name : String, vararg argsClasses : Class<*>) : StaticMethod? {
    return try {
        StaticMethod(this.getMethod(name, *argsClasses))
    } catch (e: NoSuchMethodException) {
        null
    }
}


fun Class<*>.getStaticMethod(name : String, vararg argsClasses: Class<*>) : StaticMethod {
    // A missing method becomes a NullPointerException from the !! operator.
    return getStaticMethodOrNull(name, *argsClasses)!!
}


fun Class<*>.getStaticMethodOrNull(methodSignature: MethodSignature) : StaticMethod? {
    val argClasses = methodSignature.argClasses
    return getStaticMethodOrNull(
        name = methodSignature.name,
        argsClasses = *Array(argClasses.length.toInt()) { i -> argClasses[i.toLong()] }
    )
}
