/*
 * Navigation to the info screen, which the history activity calls and then finishes.
 */
package ua.mellevo.feature.transactions.history

import android.app.Activity

interface TransactionsRouter {
    fun toInfo(activity: Activity)
}
