/*
 * Wraps a Date's milliseconds since the epoch in a Time, making a new one on each access.
 */
package ic.base.date

import ic.util.time.Time

import java.util.Date

inline val Date.asTime get() = Time(time)
