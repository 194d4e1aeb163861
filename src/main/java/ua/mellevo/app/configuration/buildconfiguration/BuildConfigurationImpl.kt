/*
 * Koin singleton exposing build facts: the injected DeviceInfo, a fixed non-debug flag and a
 * hard-coded version name.
 */
package ua.mellevo.app.configuration.buildconfiguration

import com.mellevo.common.buildconfiguration.BuildConfiguration
import com.mellevo.common.buildconfiguration.DeviceInfo
import org.koin.core.annotation.Single

@Single(binds = [BuildConfiguration::class])
class BuildConfigurationImpl(
    override val deviceInfo: DeviceInfo,
) : BuildConfiguration {

    override val isDebug: Boolean = false

    override val versionName: String = "1.22.0.11"
}
