/*
 * Describes a device by its model and OS release strings.
 */
package com.mellevo.common.buildconfiguration

interface DeviceInfo {

    val model: String

    val versionRelease: String

}
