/*
 * Contract for writing a value under a key into a Bundle; values it cannot write raise
 * NotSupported.
 */
package ic.android.util.bundle

import android.os.Bundle

import ic.base.throwables.NotSupported

interface BundleSerializer {

	@Throws(NotSupported::class)
	fun serializeToBundle(bundle: Bundle, key: String, value: Any?)

}
