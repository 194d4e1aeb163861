package ic.base.objects.ext

import ic.ifaces.immut.MaybeImmutable

/**
 * Whether a value can never change: null, strings, boxed numbers, booleans and characters can't; a
 * MaybeImmutable tells for itself; anything else is taken as mutable.
 */
val Any?.isImmutable : Boolean get() = when (this) {
	null -> true
	is String, is Number, is Boolean, is Char -> true
	is MaybeImmutable -> isImmutable
	else -> false
}
