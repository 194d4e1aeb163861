/*
 * Failures of loading level cards: NotAuthorized and ConnectionFailure are singletons, while
 * ServerError carries the server's message, and each also implements a shared failure interface.
 */
package com.lanvovel.mellevo.io.levelcard.getlevelcards

import ic.interfaces.failure.FailureWithMessage
import ic.interfaces.failure.IoFailure
import ic.interfaces.failure.NotAuthorizedFailure

sealed class GetLevelCardsFailure {
    object NotAuthorized : GetLevelCardsFailure(), NotAuthorizedFailure
    object ConnectionFailure : GetLevelCardsFailure(), IoFailure
    class ServerError(override val message: String) : GetLevelCardsFailure(), FailureWithMessage
}
