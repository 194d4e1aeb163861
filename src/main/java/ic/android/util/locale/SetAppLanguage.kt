/*
 * Saves a language choice, rebuilds the global localized context from it, and recreates activities
 * unless silently is true.
 */
package ic.android.util.locale

import ic.android.app.getThisApp
import ic.android.ui.activity.all.recreateAllActivities

fun setAppLanguage(languageCode: String?, silently: Boolean = false) {
	setSavedAppLanguageCode(languageCode)
	globalLocalizedContext = createLocalizedContext(getThisApp())
	if (!silently) {
		recreateAllActivities()
	}
}
