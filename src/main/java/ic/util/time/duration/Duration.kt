/*
 * Represents a span of time as a Long count of milliseconds.
 */
package ic.util.time.duration

@JvmInline
value class Duration(val inMs: Long) {

    companion object {
        val Forever = Duration(Long.MAX_VALUE)
    }
}
