/*
 * Throws the shared StopThread signal, so the current work ends without returning.
 */
package ic.parallel.thread.funs

import ic.parallel.thread.impl.StopThread

@Deprecated("Use stopThread")
fun StopThread() : Nothing = throw StopThread
