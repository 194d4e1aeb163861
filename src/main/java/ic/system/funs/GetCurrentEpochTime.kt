/*
 * Returns milliseconds since the Unix epoch, as reported by the platform's system engine.
 */
package ic.system.funs

import ic.base.platform.AndroidBasePlatform

fun getCurrentEpochTimeMs() : Long {
	return AndroidBasePlatform.systemEngine.currentEpochTimeMs
}
