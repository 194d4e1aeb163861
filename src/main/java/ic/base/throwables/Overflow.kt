package ic.base.throwables

/**
 * A fixed-size store has no room left.
 * OVERFLOW is a shared instance for the common case.
 */
open class Overflow : Exception {

	constructor () : super()

	constructor (message: String?) : super(message)

	constructor (cause: Throwable?) : super(cause)

	constructor (message: String?, cause: Throwable?) : super(message, cause)


	companion object {

		@JvmField val OVERFLOW : Overflow = Overflow()

	}

}
