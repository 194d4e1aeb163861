/*
 * Wraps a function as a Val that is computed on first read and then cached.
 */
package ic.struct.value.cached

import ic.struct.value.Val

fun <Type> Cached(initValue: () -> Type): Val<Type> = object : CachedVal<Type>() {
	override fun initValue() = initValue.invoke()
}
