package ic.base.throwables

/**
 * The request needs an authorized user and there is none, or the authorization was refused.
 * NOT_AUTHORIZED_EXCEPTION is a shared instance for the common case.
 */
open class NotAuthorizedException : Exception {

	constructor () : super()

	constructor (message: String?) : super(message)

	constructor (cause: Throwable?) : super(cause)


	companion object {

		@JvmField val NOT_AUTHORIZED_EXCEPTION : NotAuthorizedException = NotAuthorizedException()

	}

}
