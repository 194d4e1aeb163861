/*
 * Sleep helpers built on the platform engine's millisecond sleep; sleepWhile rechecks condition
 * before each step, and sleepTill inverts it.
 */
package ic.parallel.funs

import ic.base.platform.AndroidBasePlatform
import kotlin.time.Duration

fun sleep(durationMs: Long) {
	AndroidBasePlatform.parallelEngine.sleep(durationMs)
}


fun sleep(durationMs: Int) {
	sleep(durationMs.toLong())
}


fun sleep(duration: Duration) {
	// Sub-millisecond remainders are dropped: 1.9 ms sleeps 1 ms.
	sleep(duration.inWholeMilliseconds)
}


fun sleepWhile(stepDurationMs: Long = 64, condition: () -> Boolean) {

	while (condition.invoke()) {
		sleep(stepDurationMs)
	}

}


fun sleepTill(stepDurationMs: Long = 64, condition: () -> Boolean) {
	sleepWhile(stepDurationMs) { condition.invoke().not() }
}
