/*
 * Throwable signalling missing authorization, with an optional message that defaults to null.
 */
package ua.mellevo.common.network.error

data class NotAuthorizedError(
    override val message: String? = null
) : Throwable()
