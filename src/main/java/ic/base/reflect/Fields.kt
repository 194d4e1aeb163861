/*
 * Gives any class a name-keyed map view of its static fields.
 */
package ic.base.reflect

val Class<*>.staticFields get() = StaticFields(this)
