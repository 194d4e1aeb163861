/*
 * Lowercases with Locale.ROOT, so the result does not change with the device's language settings.
 */
package ic.base.strings

import java.util.Locale

inline val String.inLowerCase : String get() {
    return this.lowercase(Locale.ROOT)
}
