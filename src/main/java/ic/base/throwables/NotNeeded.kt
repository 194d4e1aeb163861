package ic.base.throwables

/**
 * The call had nothing to do: its work was already done or was not needed.
 * One shared instance stands for the common case: the companion object itself.
 * Its stack trace is from when the class was first loaded.
 * The newer name NotNeededException stands for the same type.
 */
open class NotNeeded : Exception {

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


	companion object : NotNeeded()

}
