package ic.util.locale.impl

import ic.base.platform.AndroidBasePlatform

/**
 * Reads AndroidBasePlatform.localeEngine on every access; nothing is cached here.
 */
internal val localeEngine get() = AndroidBasePlatform.localeEngine
