package ic.base.throwables

/**
 * Carries a job's failure value through code that can only throw: the job's run throws it, and the
 * caller takes the failure back out (Throwable.asFailure()).
 * A Throwable can't have type parameters, so the failure is kept untyped.
 */
class FailureException (

	val failure: Any?

) : Exception(failure.toString())
