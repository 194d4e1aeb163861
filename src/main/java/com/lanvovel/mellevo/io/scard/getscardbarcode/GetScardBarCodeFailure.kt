/*
 * Failure cases for fetching a card barcode: not authorized, connection failure, or server error
 * carrying its message text.
 */
package com.lanvovel.mellevo.io.scard.getscardbarcode

import ic.interfaces.failure.FailureWithMessage
import ic.interfaces.failure.IoFailure
import ic.interfaces.failure.NotAuthorizedFailure

sealed class GetScardBarCodeFailure {
	object NotAuthorized : GetScardBarCodeFailure(), NotAuthorizedFailure
	object ConnectionFailure : GetScardBarCodeFailure(), IoFailure
	class ServerError(override val message: String) :
		GetScardBarCodeFailure(),
		FailureWithMessage
}
