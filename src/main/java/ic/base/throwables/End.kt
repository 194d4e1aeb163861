package ic.base.throwables

/**
 * A sequence, iterator or input has no more items.
 * One shared instance stands for the common case: the companion object itself (also as END, for Java).
 * Its stack trace is from when the class was first loaded.
 */
open class End : Exception {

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


	companion object : End() {

		@JvmField val END : End = this

	}

}
