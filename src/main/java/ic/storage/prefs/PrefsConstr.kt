/*
 * A factory named like the interface that leaves creating Prefs to the platform app engine.
 */
package ic.storage.prefs

import ic.base.platform.AndroidBasePlatform

fun Prefs (prefsName: String): Prefs {
    return AndroidBasePlatform.appEngine.createPrefs(prefsName)
}
