package ic.base.throwables

/**
 * An index is outside the bounds of a list or array.
 * One shared instance stands for the common case: the companion object itself.
 * Its stack trace is from when the class was first loaded.
 */
open class IndexOutOfBoundsException : Exception {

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

		constructor (length: Number, index: Number) : super("length: $length, index: $index")

	}


	companion object : IndexOutOfBoundsException() {

		/** The shared instance, under the name of the older ic.struct.list.IndexOutOfBoundsException. */
		@JvmField val INDEX_OUT_OF_BOUNDS_EXCEPTION : IndexOutOfBoundsException = this

		/** Runtime through the name ic.struct.list.IndexOutOfBoundsException, which can't reach nested classes. */
		fun Runtime (length: Number, index: Number) = IndexOutOfBoundsException.Runtime(length, index)

	}

}
