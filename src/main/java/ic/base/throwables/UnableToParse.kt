package ic.base.throwables

/**
 * Text or data could not be parsed.
 * One shared instance stands for the common case: the companion object itself (also as UNABLE_TO_PARSE, for Java).
 * Its stack trace is from when the class was first loaded.
 * The newer name UnableToParseException stands for the same type.
 */
open class UnableToParse : Exception {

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


	companion object : UnableToParse() {

		@JvmField val UNABLE_TO_PARSE : UnableToParse = this

		/** Runtime through the name UnableToParseException, which can't reach nested classes. */
		fun Runtime () = UnableToParse.Runtime()

		/** Runtime through the name UnableToParseException, which can't reach nested classes. */
		fun Runtime (message: String) = UnableToParse.Runtime(message)

		/** Runtime through the name UnableToParseException, which can't reach nested classes. */
		fun Runtime (cause: Throwable) = UnableToParse.Runtime(cause)

	}

}
