/*
 * Tests whether a nullable class is a subtype of another class, treating null as not extending it.
 */
package ic.base.reflect

import kotlin.reflect.KClass

fun Class<*>?.extends(otherClass: Class<*>) = if (this == null) false else otherClass.isAssignableFrom(this)

fun Class<*>?.extends(otherClass: KClass<*>) = extends(otherClass.java)
