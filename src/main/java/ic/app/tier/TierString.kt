/*
 * Loads the tier string from the engine on first read; a null result is fetched again on every
 * read.
 */
package ic.app.tier

import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform

var tierString: String?
    get() {
        if (cached == null) cached = (AndroidBasePlatform as BasePlatform).appEngine.tierString
        return cached
    }
    set(value) { cached = value }

private var cached: String? = null
