/*
 * Orders Time values by epoch milliseconds, so <, >, <= and >= work between them.
 */
package ic.util.time.ext

import ic.util.time.Time

operator fun Time.compareTo(other: Time) : Int {

    return this.epochMs.compareTo(other.epochMs)
}
