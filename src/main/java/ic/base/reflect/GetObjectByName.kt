/*
 * Finds the singleton of a Kotlin object from its class name by reading the class's static
 * INSTANCE field. When it is absent, the three variants return null, throw NotExists, or throw
 * NotExists.Runtime.
 */
package ic.base.reflect

import ic.base.throwables.NotExists

fun<Type> getObjectByNameOrNull (className: String): Type? =
	getClassByNameOrNull<Any>(className)
		?.let(Class<*>::getStaticFields)
		?.get("INSTANCE")
		?.get()
		?.let { it as Type }

@Throws(NotExists::class)
fun<Type> getObjectByNameOrThrowNotExists (className: String): Type =
	getObjectByNameOrNull<Type>(className) ?: throw NotExists("className: $className")

fun<Type> getObjectByName (className: String): Type =
	getObjectByNameOrNull<Type>(className) ?: throw NotExists.Runtime("className: $className")
