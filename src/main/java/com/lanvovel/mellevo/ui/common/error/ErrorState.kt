/*
 * The two errors the error view shows: a network failure, or a server error with its message.
 */
package com.lanvovel.mellevo.ui.common.error

sealed class ErrorState {

    object NetworkFailure : ErrorState()

    class ServerError(
        val message: String
    ) : ErrorState()

}
