/*
 * Reads and writes the chosen app language code in a dedicated prefs store under one key.
 */
package ic.android.util.locale

import ic.storage.prefs.Prefs

private val prefs = Prefs(prefsName = "ic.android.util.locale")

fun getSavedAppLanguageCode(): String? =
	prefs.getStringOrNull(key = "appLanguageCode")

fun setSavedAppLanguageCode(value: String?) =
	prefs.set(key = "appLanguageCode", value = value)
