/*
 * Loads a class by name, giving null when it is not found. The strict variant throws a
 * RuntimeException instead, and the cast to Class<Type> is unchecked.
 */
package ic.base.reflect

fun <Type> getClassByNameOrNull(className: String): Class<Type>? {
    return try {
        Class.forName(className) as Class<Type>
    } catch (e: ClassNotFoundException) {
        null
    }
}

fun <Type> getClassByName(className: String): Class<Type> {
    return getClassByNameOrNull(className) ?: throw RuntimeException("className: $className")
}
