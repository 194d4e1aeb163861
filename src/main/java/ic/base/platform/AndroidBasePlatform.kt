/*
 * Puts together the Android platform: Android-specific parallel, system, network, analytics and
 * app engines, with the platform type Android. The other engines come from JvmBasePlatform.
 */
package ic.base.platform

import ic.network.impl.AndroidNetworkEngine
import ic.parallel.impl.AndroidParallelEngine
import ic.system.impl.AndroidSystemEngine
import ic.util.analytics.impl.AndroidAnalyticsEngine

object AndroidBasePlatform : JvmBasePlatform() {


    override val parallelEngine get() = AndroidParallelEngine

    override val systemEngine get() = AndroidSystemEngine

    override val networkEngine get() = AndroidNetworkEngine


    override val analyticsEngine get() = AndroidAnalyticsEngine

    override val platformType get() = PlatformType.Jvm.Android

    override val appEngine get() = AndroidAppEngine

}
