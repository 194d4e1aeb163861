package ua.mellevo.common.datetime

import kotlinx.datetime.format.MonthNames

/**
 * Full Ukrainian month names in the genitive, as they stand after a day number ("12 січня").
 */
val MonthNames.Companion.UKRAINIAN_FULL: MonthNames
    get() = MonthNames(
        listOf(
            "січня", "лютого", "березня", "квітня", "травня", "червня",
            "липня", "серпня", "вересня", "жовтня", "листопада", "грудня",
        )
    )

/**
 * Full Russian month names in the genitive, as they stand after a day number ("12 января").
 */
val MonthNames.Companion.SWARM_FULL: MonthNames
    get() = MonthNames(
        listOf(
            "января", "февраля", "марта", "апреля", "мая", "июня",
            "июля", "августа", "сентября", "октября", "ноября", "декабря",
        )
    )
