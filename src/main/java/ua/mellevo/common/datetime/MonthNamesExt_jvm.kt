package ua.mellevo.common.datetime

import java.util.Locale
import kotlinx.datetime.format.MonthNames
import ua.mellevo.common.log.logDebug

/**
 * Returns full month names based on the current default [Locale].
 *
 * - If the language is Russian (`ru`), returns [MonthNames.SWARM_FULL]
 * - Otherwise returns [MonthNames.UKRAINIAN_FULL]
 */
val MonthNames.Companion.CURRENT_FULL: MonthNames
    get() {
        // Evaluated on each access, so a later default Locale change takes effect.
        val language = Locale.getDefault().language
        logDebug { "default language '$language'" }

        // Only an exact "ru" match switches; every other language gets Ukrainian.
        return when (language) {
            "ru" -> SWARM_FULL
            else -> UKRAINIAN_FULL
        }
    }
