/*
 * Throwable whose message property returns the nullable message given at construction.
 */
package ua.mellevo.data.account.remote.model.error

class WrongOtpCodeNetError(
    override val message: String?,
) : Throwable()
