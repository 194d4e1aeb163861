/*
 * Failure cases for fetching card history: not authorized, connection failure, or server error
 * carrying its message text.
 */
package com.lanvovel.mellevo.io.scard.getscardhistory

import ic.interfaces.failure.FailureWithMessage
import ic.interfaces.failure.IoFailure
import ic.interfaces.failure.NotAuthorizedFailure

sealed class GetScardHistoryFailure {
	object NotAuthorized : GetScardHistoryFailure(), NotAuthorizedFailure
	object ConnectionFailure : GetScardHistoryFailure(), IoFailure
	class ServerError(override val message: String) :
		GetScardHistoryFailure(),
		FailureWithMessage
}
