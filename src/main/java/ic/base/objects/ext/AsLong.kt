package ic.base.objects.ext

import ic.base.throwables.NotSupportedException

/**
 * A whole number (Int, Long, Short, Byte) as a Long; any other value throws NotSupportedException.
 */
@Throws(NotSupportedException::class)
fun Any?.getAsLongOrThrowNotSupported () : Long = when (this) {
	is Long -> this
	is Int -> toLong()
	is Short -> toLong()
	is Byte -> toLong()
	else -> throw NotSupportedException
}
