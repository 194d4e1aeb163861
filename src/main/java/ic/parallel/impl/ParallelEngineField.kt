/*
 * Global engine accessor, read from the Android base platform on each access.
 */
package ic.parallel.impl

import ic.base.platform.AndroidBasePlatform

val parallelEngine: ParallelEngine get() =
	AndroidBasePlatform.parallelEngine
