package ic.base.throwables

/**
 * The operation is not supported for this value or in this state.
 * One shared instance stands for the common case: the companion object itself (also as NOT_SUPPORTED, for Java).
 * Its stack trace is from when the class was first loaded.
 * The newer name NotSupportedException stands for the same type.
 */
open class NotSupported : Exception {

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


	/** A counterpart for a case that means a fault in the program. */
	class Error : kotlin.Error {

		constructor () : super()

		constructor (message: String?) : super(message)

		constructor (cause: Throwable?) : super(cause)

		constructor (message: String?, cause: Throwable?) : super(message, cause)

	}


	companion object : NotSupported() {

		@JvmField val NOT_SUPPORTED : NotSupported = this

		/** Runtime through the name NotSupportedException, which can't reach nested classes. */
		fun Runtime () = NotSupported.Runtime()

		/** Runtime through the name NotSupportedException, which can't reach nested classes. */
		fun Runtime (message: String) = NotSupported.Runtime(message)

	}

}
