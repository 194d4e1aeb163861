/*
 * Declares build-time flags, version name and device details as read-only properties.
 */
package com.mellevo.common.buildconfiguration

interface BuildConfiguration {

    val isDebug: Boolean

    val versionName: String

    val deviceInfo: DeviceInfo

}
