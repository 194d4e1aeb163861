package ic.util.time

/**
 * Milliseconds since the Unix epoch, stored as a plain Long.
 */
@JvmInline
value class Time(val epochMs: Long) {

    companion object {

        val EpochStart = Time(0L)

        val PositiveInfinity = Time(Long.MAX_VALUE)

        // Wraps a nullable epoch value, keeping null as null
        fun Nullable(epochMs: Long?): Time? {
            if (epochMs == null) return null
            return Time(epochMs)
        }
    }
}
