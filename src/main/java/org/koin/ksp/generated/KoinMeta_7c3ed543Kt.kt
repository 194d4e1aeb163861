/*
 * Declares three empty top-level functions; calling any of them has no effect.
 */
package org.koin.ksp.generated

fun _KSP_ComMellevoCommonBuildconfigurationBuildConfiguration() {}

fun _KSP_ComMellevoCommonBuildconfigurationDeviceInfo() {}

fun _KSP_UaMellevoNetworkImplConfigurationApiConfiguration() {}
