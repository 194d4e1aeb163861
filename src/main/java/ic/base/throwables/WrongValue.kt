package ic.base.throwables

/**
 * A value is not one of those expected.
 * One shared instance stands for the common case: the companion object itself.
 * Its stack trace is from when the class was first loaded.
 * The newer name WrongValueException stands for the same type.
 */
open class WrongValue : Exception {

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


	/** A counterpart for a case that means a fault in the program. */
	class Error : kotlin.Error {

		constructor () : super()

		constructor (message: String?) : super(message)

		constructor (cause: Throwable?) : super(cause)

		constructor (message: String?, cause: Throwable?) : super(message, cause)

		/** The message is the value as text. */
		constructor (value: Any?) : super(value.toString())

	}


	companion object : WrongValue() {

		/** Runtime through the name WrongValueException, which can't reach nested classes. */
		fun Runtime () = WrongValue.Runtime()

		/** Runtime through the name WrongValueException, which can't reach nested classes. */
		fun Runtime (message: String) = WrongValue.Runtime(message)

		/** Error through the name WrongValueException, which can't reach nested classes. */
		fun Error (message: String) = WrongValue.Error(message)

	}

}
