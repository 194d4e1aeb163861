/*
 * Builds an anonymous Removable whose only abstract method is supplied as a function value.
 */
package ic.ifaces.removable

import ic.base.throwables.NotExistsException

fun Removable(removeOrThrowNotExists: () -> Unit) = object : Removable {
	@Throws(NotExistsException::class)
	override fun removeOrThrowNotExists() { removeOrThrowNotExists() }
}
