package ic.base.throwables

/**
 * A value does not fit in the limit of its target.
 * OUT_OF_LIMIT is a shared instance for the common case.
 */
open class OutOfLimit : Exception {

	constructor () : super()

	constructor (message: String?) : super(message)

	constructor (cause: Throwable?) : super(cause)

	constructor (message: String?, cause: Throwable?) : super(message, cause)


	companion object {

		@JvmField val OUT_OF_LIMIT : OutOfLimit = OutOfLimit()

	}

}
