/*
 * Declares the platform hooks the app layer reads: resources, a default tier, an optional tier
 * string, a prefs factory and three folder initializers.
 */
package ic.app.impl

import ic.app.tier.Tier
import ic.storage.fs.Folder
import ic.storage.prefs.Prefs
import ic.storage.res.impl.Resources

abstract class AppEngine {

    abstract val resources: Resources

    abstract val defaultTier: Tier

    /**
     * May be null; the tier getter then falls back to the running app's tier or defaultTier.
     */
    abstract val tierString: String?

    abstract fun createPrefs(prefsName: String): Prefs

    abstract fun initPrivateFolder(): Folder

    abstract fun initCommonFolder(): Folder

    abstract fun initCommonPublicFolder(): Folder
}
