/*
 * Creates an instance through the public constructor whose parameter classes match exactly. A
 * missing constructor, or a class that can't be instantiated, becomes NotExistsException, and any
 * other reflective failure is wrapped with the class name and arguments.
 */
package ic.base.reflect

import ic.base.throwables.NotExistsException
import ic.struct.list.List

import java.lang.reflect.InvocationTargetException

fun <Type: Any> Class<Type>.instantiateOrThrowNotExists(
    argClasses: List<Class<*>>,
    args: List<*>
) : Type {

    return try {
        val constructor = getConstructor(*Array(argClasses.length.toInt()) { argClasses.get(it.toLong()) })
        constructor.newInstance(*Array<Any?>(args.length.toInt()) { args.get(it.toLong()) })
    } catch (e: NoSuchMethodException) {
        throw NotExistsException
    } catch (e: InstantiationException) {
        throw NotExistsException
    } catch (e: InvocationTargetException) {
        // Rethrows the constructor's own exception instead of the reflective wrapper, so callers
        // see the original failure.
        throw e.targetException
    } catch (e: Throwable) {
        throw RuntimeException("Can't instantiate $name with args ($argClasses) $args", e)
    }
}
