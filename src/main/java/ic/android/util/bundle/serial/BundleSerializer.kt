/*
 * Pluggable writer of a value into a Bundle; throwing NotSupportedException declines the value.
 */
package ic.android.util.bundle.serial

import android.os.Bundle

import ic.base.throwables.NotSupportedException

interface BundleSerializer {
	
	@Throws(NotSupportedException::class)
	fun serializeToBundle(bundle: Bundle, key: String, value: Any?)
	
}
