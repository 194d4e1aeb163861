/*
 * Reading it reconverts each time; Float, String or null throws NotSupportedException.
 */
package ic.base.objects.ext

import ic.base.throwables.NotSupportedException

/** getAsLongOrThrowNotSupported() as a property. */
val Any?.asLongOrThrowNotSupported : Long
	@Throws(NotSupportedException::class)
	get() = getAsLongOrThrowNotSupported()
