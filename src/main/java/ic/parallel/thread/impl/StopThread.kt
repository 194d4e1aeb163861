/*
 * Single shared throwable that is thrown to end a worker's work early.
 */
package ic.parallel.thread.impl

internal object StopThread : Throwable()
