package ic.base.throwables

/**
 * Waiting took longer than allowed, or the result is not at hand without waiting.
 * One shared instance stands for the common case: the companion object itself.
 * Its stack trace is from when the class was first loaded.
 * The newer name TimeoutException stands for the same type.
 */
open class Timeout : Exception {

	constructor () : super()

	constructor (message: String?) : super(message)

	constructor (cause: Throwable?) : super(cause)

	constructor (message: String?, cause: Throwable?) : super(message, cause)


	companion object : Timeout()

}
