/*
 * Callbacks that end a blocking call with a result or throwable.
 */
package ic.parallel.funs.blocking

interface BlockingScope<in Result> {

	fun notifyReturn(result: Result?)

	fun notifyThrow(throwable: Throwable)

}
