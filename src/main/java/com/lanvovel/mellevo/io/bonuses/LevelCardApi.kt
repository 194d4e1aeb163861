/*
 * Adds a level card by its number, reports the outcome through callbacks, and returns a Cancelable
 * handle.
 */
package com.lanvovel.mellevo.io.bonuses

import ic.ifaces.cancelable.Cancelable

interface LevelCardApi {

    fun addLevelCard(
        cardNumber: String,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable

}
