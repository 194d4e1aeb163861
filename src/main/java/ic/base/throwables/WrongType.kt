package ic.base.throwables

/**
 * A value is not of the type expected.
 * The newer name WrongTypeException stands for the same type.
 */
open class WrongType : Exception {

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

		/** The message is the value as text. */
		constructor (value: Any?) : super(value.toString())

	}

}
