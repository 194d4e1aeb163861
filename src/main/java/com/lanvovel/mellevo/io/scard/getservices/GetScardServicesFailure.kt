/*
 * Lists the three ways a services request can fail: not authorized, a server error carrying its
 * message, or a failed connection, each also tagged with a shared failure interface.
 */
package com.lanvovel.mellevo.io.scard.getservices

import ic.interfaces.failure.FailureWithMessage
import ic.interfaces.failure.IoFailure
import ic.interfaces.failure.NotAuthorizedFailure

sealed class GetScardServicesFailure {

	object NotAuthorized: GetScardServicesFailure(), NotAuthorizedFailure

	class ServerError(override val message: String): GetScardServicesFailure(), FailureWithMessage

	object ConnectionFailure: GetScardServicesFailure(), IoFailure

}
