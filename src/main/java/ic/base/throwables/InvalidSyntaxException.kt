package ic.base.throwables

/**
 * Text does not follow the syntax expected of it.
 */
open class InvalidSyntaxException : Exception {

	constructor () : super()

	constructor (message: String?) : super(message)

	constructor (cause: Throwable?) : super(cause)

	constructor (message: String?, cause: Throwable?) : super(message, cause)

}
