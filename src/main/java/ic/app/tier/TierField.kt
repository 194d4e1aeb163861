/*
 * Resolves the current tier on first read and caches it, with one mutex guarding both reads and
 * writes; the setter replaces the cached value.
 */
package ic.app.tier

import ic.app.runtimeAppOrNull
import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform
import ic.parallel.mutex.Mutex

private var cachedTier: Tier? = null

var tier: Tier
    get() {
        mutex.seize()
        try {
            // For example "prod" gives Production, while null or any unknown string falls to the
            // running app's tier, then the engine's default.
            if (cachedTier == null) cachedTier =
                when (tierString) {
                    "dev" -> Tier.Development
                    "prod" -> Tier.Production
                    "debug" -> Tier.Debug
                    "stage" -> Tier.Stage
                    else -> runtimeAppOrNull?.thisTier ?: (AndroidBasePlatform as BasePlatform).appEngine.defaultTier
                }
            return cachedTier!!
        }
        finally { mutex.release() }
    }

    set(value) {
        mutex.seize()
        try { cachedTier = value }
        finally { mutex.release() }
    }

private val mutex = Mutex()
