package ic.base.throwables

/**
 * A call was made that should not be made.
 * The newer name WrongCallException stands for the same type.
 */
open class WrongCall : Exception {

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


	companion object {

		/** Error through the name WrongCallException, which can't reach nested classes. */
		fun Error () = WrongCall.Error()

	}

}
