/*
 * Throwable for a user-not-found error, handing its nullable message to the base constructor.
 */
package ua.mellevo.data.account.remote.model.error

data class UserNotFoundNetError(
    override val message: String?,
) : Throwable(message)
