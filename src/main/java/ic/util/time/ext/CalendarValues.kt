/*
 * Reads the calendar year, month and day of month of a Time from the platform's locale engine,
 * which is reached by casting AndroidBasePlatform to BasePlatform. The property forms pass
 * currentLocale to the matching function.
 */
package ic.util.time.ext

import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform
import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.time.Time

inline fun Time.getYear(locale: Locale) : Int {

    return (AndroidBasePlatform as BasePlatform).localeEngine.getYear(this, locale)
}

inline fun Time.getMonth(locale: Locale) : Int {

    return (AndroidBasePlatform as BasePlatform).localeEngine.getMonth(this, locale)
}

inline fun Time.getDayOfMonth(locale: Locale) : Int {

    return (AndroidBasePlatform as BasePlatform).localeEngine.getDayOfMonth(this, locale)
}

/**
 * currentLocale is read again on every access rather than captured once.
 */
inline val Time.year : Int get() = getYear(currentLocale)

inline val Time.month : Int get() = getMonth(currentLocale)

inline val Time.dayOfMonth : Int get() = getDayOfMonth(currentLocale)
