package ic.base.throwables

/**
 * What was to be created or added is already there.
 * One shared instance stands for the common case: the companion object itself (also as ALREADY_EXISTS, for Java).
 * Its stack trace is from when the class was first loaded.
 * The newer name AlreadyExistsException stands for the same type.
 */
open class AlreadyExists : Exception {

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


	companion object : AlreadyExists() {

		@JvmField val ALREADY_EXISTS : AlreadyExists = this

		/** Runtime through the name AlreadyExistsException, which can't reach nested classes. */
		fun Runtime () = AlreadyExists.Runtime()

	}

}
