package ic.base.throwables

/**
 * Data contradicts itself; a state that should not be reachable was reached.
 * The newer name InconsistentDataException stands for the same type.
 */
open class InconsistentData : Exception {

	constructor () : super()

	constructor (message: String?) : super(message)

	constructor (cause: Throwable?) : super(cause)

	constructor (message: String?, cause: Throwable?) : super(message, cause)


	/** A counterpart for a case that means a fault in the program. */
	class Error : kotlin.Error {

		constructor () : super()

		constructor (message: String?) : super(message)

		constructor (cause: Throwable?) : super(cause)

		constructor (message: String?, cause: Throwable?) : super(message, cause)

	}


	companion object {

		/** Error through the name InconsistentDataException, which can't reach nested classes. */
		fun Error (message: String) = InconsistentData.Error(message)

	}

}
