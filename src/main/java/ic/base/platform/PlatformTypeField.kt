/*
 * Shortcut that reads the type from the current base platform.
 */
package ic.base.platform

internal val platformType get() = basePlatform.platformType
