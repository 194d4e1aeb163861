/*
 * Defines the ways setting a priority service can fail: missing authorization, a connection
 * failure, or a server error that carries a message to show.
 */
package com.lanvovel.mellevo.io.scard.setpriorityservice

import ic.interfaces.failure.FailureWithMessage
import ic.interfaces.failure.IoFailure
import ic.interfaces.failure.NotAuthorizedFailure

sealed class SetPriorityServiceFailure {

    object NotAuthorized : SetPriorityServiceFailure(), NotAuthorizedFailure

    object ConnectionFailure : SetPriorityServiceFailure(), IoFailure

    class ServerError(override val message: String) : SetPriorityServiceFailure(), FailureWithMessage

}
