/*
 * Throwable whose message comes from the constructor and may be null.
 */
package ua.mellevo.data.account.model.error

class UserNotFoundRepoError(
    override val message: String?
) : Throwable()
