/*
 * Builds a LotteryProjectViewController as an anonymous subclass whose logoutAndGoToAuthorization
 * runs the given lambda, so callers can pass it inline.
 */
package com.lanvovel.mellevo.ui.lottery.project

import com.lanvovel.mellevo.model.lottery.LotteryProject

inline fun LotteryProjectViewController(
    project: LotteryProject,
    crossinline logoutAndGoToAuthorization: () -> Unit,
) = object : LotteryProjectViewController(
    project = project,
) {
    override fun logoutAndGoToAuthorization() = logoutAndGoToAuthorization.invoke()
}
