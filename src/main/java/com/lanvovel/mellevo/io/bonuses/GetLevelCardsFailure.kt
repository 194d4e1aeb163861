/*
 * Lists why fetching level cards can fail: no connection, missing authorization, or a server error
 * carrying its message. Each case also implements a shared failure interface.
 */
package com.lanvovel.mellevo.io.bonuses

import ic.interfaces.failure.FailureWithMessage
import ic.ifaces.failure.IoFailure
import ic.ifaces.failure.NotAuthorizedFailure

sealed class GetLevelCardsFailure {

    object ConnectionFailure: GetLevelCardsFailure(), IoFailure

    object NotAuthorized: GetLevelCardsFailure(), NotAuthorizedFailure

    class ServerError(override val message: String): GetLevelCardsFailure(), FailureWithMessage

}
