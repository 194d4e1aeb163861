/*
 * Exposes the standard Char.isLowerCase() check as a property.
 */
package ic.base.primitives.character.ext

val Char.isLowerCase get() = isLowerCase()
