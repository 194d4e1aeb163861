/*
 * Builds an anonymous Prefs whose file name is the given string.
 */
package ic.android.storage.prefs

fun Prefs(name: String): Prefs {
	// Copied so the override below reads the argument, not the object's own name property.
	val prefsName = name
	return object: Prefs() {
		override val name = prefsName
	}
}
