/*
 * Report an unexpected state by its simple class name, either as a RuntimeException or as an
 * Error.
 */
package ic.service.impl

fun throwWrongStateRuntime(state: Any): Nothing {
	throw RuntimeException(
		"state: ${state::class.simpleName ?: "Unknown"}"
	)
}


fun throwWrongStateError(state: Any): Nothing {
	throw Error(
		"state: ${state::class.simpleName ?: "Unknown"}"
	)
}
