package ic.util.locale

import ic.base.platform.AndroidBasePlatform

/**
 * Queried fresh each time, unlike currentLocale, which is cached and overridable.
 */
val systemLocale: Locale get() = AndroidBasePlatform.localeEngine.defaultLocale

/** systemLocale under the getter name some callers import. */
@JvmName("getSystemLocaleByFunction")
fun getSystemLocale () : Locale = systemLocale
