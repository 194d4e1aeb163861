package ic.base.throwables

/**
 * There is no item where at least one was needed.
 * One shared instance stands for the common case: the companion object itself (also as EMPTY, for Java).
 * Its stack trace is from when the class was first loaded.
 * The newer name EmptyException stands for the same type.
 */
open class Empty : Exception {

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


	companion object : Empty() {

		@JvmField val EMPTY : Empty = this

		/** Runtime through the name EmptyException, which can't reach nested classes. */
		fun Runtime (cause: Throwable) = Empty.Runtime(cause)

	}

}
