/*
 * Hides how the app reaches its main screen behind one Context-taking call.
 */
package ua.mellevo.feature.purse.refill.receipt

import android.content.Context

interface PurseRefillReceiptRouter {
    fun navigateToMain(context: Context)
}
