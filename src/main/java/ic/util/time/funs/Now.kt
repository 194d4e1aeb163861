/*
 * Gives the current moment as a Time built from currentEpochTimeMs.
 */
package ic.util.time.funs

import ic.system.funs.currentEpochTimeMs
import ic.util.time.Time

val now: Time
	get() = Time(currentEpochTimeMs)
