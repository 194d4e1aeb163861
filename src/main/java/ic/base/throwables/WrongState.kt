package ic.base.throwables

/**
 * The object is not in a state that allows the call.
 * The newer name WrongStateException stands for the same type.
 */
open class WrongState : Exception {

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

		/** Error through the name WrongStateException, which can't reach nested classes. */
		fun Error () = WrongState.Error()

	}

}
