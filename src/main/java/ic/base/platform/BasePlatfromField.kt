/*
 * Fixes the package-wide platform to AndroidBasePlatform.
 */
package ic.base.platform

internal val basePlatform : BasePlatform get() = AndroidBasePlatform
