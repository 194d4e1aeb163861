/*
 * Reads a Double from a Bundle; a missing key yields 0.0, as Bundle.getDouble does.
 */
package ic.android.util.bundle

import android.os.Bundle

fun Bundle.getAsFloat64(key: String): Double {
	return getDouble(key)
}
