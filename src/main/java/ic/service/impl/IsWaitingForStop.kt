/*
 * True while at least one thread is counted as waiting.
 */
package ic.service.impl

import ic.service.BaseService

val BaseService.isWaitingForStop get() = waitingThreadsCount > 0
