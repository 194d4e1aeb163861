/*
 * Obtains a Mutex from the platform's parallel engine, keeping callers independent of any concrete
 * lock.
 */
package ic.parallel.mutex

import ic.base.platform.AndroidBasePlatform

fun Mutex() : Mutex = AndroidBasePlatform.parallelEngine.createMutex()
