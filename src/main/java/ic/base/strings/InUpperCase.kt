/*
 * Uppercases with Locale.ROOT, so the result does not change with the device's language settings.
 */
package ic.base.strings

import java.util.Locale

inline val String.inUpperCase : String get() {
    return this.uppercase(Locale.ROOT)
}
