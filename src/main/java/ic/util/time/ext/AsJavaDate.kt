/*
 * Wraps this Time's epoch milliseconds in a java.util.Date for Java APIs.
 */
package ic.util.time.ext

import ic.util.time.Time
import java.util.Date

val Time.asJavaDate: Date get() {

    return Date(this.epochMs)
}
