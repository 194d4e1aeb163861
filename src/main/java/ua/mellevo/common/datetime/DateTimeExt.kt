package ua.mellevo.common.datetime

import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Returns current [LocalDateTime] in the specified [timeZone].
 *
 * Example:
 * val now = LocalDateTime.now() // uses system timezone
 * val nowInUtc = LocalDateTime.now(TimeZone.UTC)
 */
fun LocalDateTime.Companion.now(
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
): LocalDateTime {
    // Reads the clock on every call; the zone only changes the conversion, not the instant.
    return Clock.System.now().toLocalDateTime(timeZone)
}

/**
 * Returns this [LocalDateTime] if not null, otherwise returns [LocalDateTime.now]
 * evaluated at call time in the specified [timeZone].
 *
 * Example:
 * val created: LocalDateTime? = null
 * val timestamp = created.orNow() // current time in system zone
 */
fun LocalDateTime?.orNow(
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
): LocalDateTime {
    // The clock is read only when this is null, so a non-null value is returned unchanged.
    return this ?: LocalDateTime.now(timeZone)
}
