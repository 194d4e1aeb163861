/*
 * Sets out the set of engines a platform must supply, one abstract property each, along with its
 * PlatformType. Callers reach each engine through one platform object instead of naming the
 * implementations. JvmBasePlatform fills in the engines that are the same for every JVM target,
 * and AndroidBasePlatform supplies the rest.
 */
package ic.base.platform

import ic.app.impl.AppEngine
import ic.network.impl.NetworkEngine
import ic.parallel.impl.ParallelEngine
import ic.storage.impl.StorageEngine
import ic.struct.value.ephemeral.impl.EphemeralEngine
import ic.system.impl.SystemEngine
import ic.util.analytics.impl.AnalyticsEngine
import ic.util.crypto.impl.CryptoEngine
import ic.util.locale.impl.LocaleEngine
import ic.util.text.charset.impl.CharsetsEngine

abstract class BasePlatform {

    abstract val platformType: PlatformType


    abstract val ephemeralEngine: EphemeralEngine

    abstract val charsetsEngine: CharsetsEngine

    abstract val storageEngine: StorageEngine

    abstract val cryptoEngine: CryptoEngine

    abstract val parallelEngine: ParallelEngine

    abstract val localeEngine: LocaleEngine

    abstract val analyticsEngine: AnalyticsEngine


    abstract val networkEngine: NetworkEngine

    abstract val systemEngine: SystemEngine

    abstract val appEngine: AppEngine

}
