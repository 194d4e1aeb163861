package ic.base.throwables

/**
 * What was looked for does not exist.
 * One shared instance stands for the common case: the companion object itself (also as NOT_EXISTS, for Java).
 * Its stack trace is from when the class was first loaded.
 * The newer name NotExistsException stands for the same type.
 */
open class NotExists : Exception {

	constructor () : super()

	constructor (message: String?) : super(message)

	constructor (cause: Throwable?) : super(cause)

	constructor (message: String?, cause: Throwable?) : super(message, cause)


	/** An unchecked counterpart, for callers that do not expect it; keeps the checked one as its cause where given. */
	class Runtime : RuntimeException {

		constructor () : super()

		constructor (message: String?) : super(message)

		constructor (cause: Throwable?) : super(cause)

		constructor (message: String?, cause: Throwable?) : super(message, cause)

	}


	companion object : NotExists() {

		@JvmField val NOT_EXISTS : NotExists = this

	}

}
