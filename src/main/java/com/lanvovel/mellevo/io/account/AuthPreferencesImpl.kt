/*
 * Persists the auth token and phone number through AccountLocalDataSource, turning its suspending
 * and flow-based calls into plain properties with runBlocking. Setting a property to null clears
 * the value instead of storing it. The phone number is also written to a separate shared
 * preferences file. The header getter reads the token again on every access, so it reflects the
 * latest value set.
 */
package com.lanvovel.mellevo.io.account

import android.content.Context.MODE_PRIVATE
import ic.android.app.thisApp
import ic.app.impl.AppEngine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import ua.mellevo.common.log.logDebug
import ua.mellevo.data.account.local.source.AccountLocalDataSource

class AuthPreferencesImpl (
    appEngine: AppEngine,
    val accountLocalDataSource: AccountLocalDataSource,
) : AuthPreferences {

    private val prefs = appEngine.createPrefs("Auth")

    /**
     * Returns the first value the token flow emits, or null if the flow completes without
     * emitting; runBlocking blocks the calling thread until then.
     */
    override var savedAuthorizationToken: String?
        get() = runBlocking { accountLocalDataSource.observeAuthToken().firstOrNull() }
        set(value) = runBlocking {
            // Null removes the stored token rather than saving null.
            if (value == null) accountLocalDataSource.cleanAuthToken()
            else accountLocalDataSource.storeAuthToken(value)
        }

    override var savedPhoneNumber: String?
        get() = runBlocking {
            accountLocalDataSource.observePhoneNumber().firstOrNull()
        }
        set(value) {
            runBlocking {
                if (value == null) accountLocalDataSource.cleanPhoneNumber()
                else accountLocalDataSource.storePhoneNumber(value)
            }

            // The phone number is also mirrored into the shared preferences
            if (value == null) {
                // commit writes synchronously, so the mirrored value is on disk before the setter
                // returns.
                thisApp
                    .getSharedPreferences("MellevoPreferences", MODE_PRIVATE)
                    .edit()
                    .remove("phone")
                    .commit()
            } else {
                thisApp
                    .getSharedPreferences("MellevoPreferences", MODE_PRIVATE)
                    .edit()
                    .putString("phone", value)
                    .commit()
            }
        }

    override val authorizationHeader: String?
        get() {
            val savedAuthorizationToken = savedAuthorizationToken
            // Logs only whether a token exists and never logs its value.
            logDebug { "auth token: ${if (savedAuthorizationToken == null) "null" else "***"}" }
            // For example, token abc gives the header "Token abc", and no saved token gives null.
            return savedAuthorizationToken?.let { "Token $it" }
        }
}
