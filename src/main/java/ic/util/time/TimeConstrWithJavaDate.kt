/*
 * Wraps a java.util.Date as a Time using its getTime epoch milliseconds.
 */
package ic.util.time

import java.util.Date

fun Time(javaDate: Date) = Time(javaDate.time)
