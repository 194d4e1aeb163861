/*
 * Unwraps the failure carried by a FailureException and rethrows any other throwable as it is.
 */
package ic.base.throwables.ext

import ic.base.throwables.FailureException

@Throws(Throwable::class)
inline fun <Failure> Throwable.asFailure(): Failure {
    if (this !is FailureException) throw this
    return failure as Failure
}
