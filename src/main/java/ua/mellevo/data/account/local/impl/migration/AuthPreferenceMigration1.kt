package ua.mellevo.data.account.local.impl.migration

import androidx.datastore.preferences.core.Preferences
import ic.storage.prefs.Prefs
import ua.mellevo.data.account.local.impl.source.AccountLocalDataSourceImpl

/**
 * Moves the token that the older AuthPreferences kept in the "Auth" prefs into the auth DataStore,
 * once, unless the DataStore already holds one; the old entry is removed afterwards.
 */
class AuthPreferenceMigration1(
    private val prefs: Prefs,
) : PreferenceMigration {

    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        currentData[AccountLocalDataSourceImpl.keyAuthToken] == null && prefs.getStringOrNull(LEGACY_KEY) != null

    override suspend fun migrate(currentData: Preferences): Preferences =
        currentData.toMutablePreferences().apply {
            prefs.getStringOrNull(LEGACY_KEY)?.let { this[AccountLocalDataSourceImpl.keyAuthToken] = it }
        }

    override suspend fun cleanUp() {
        prefs.set(LEGACY_KEY, null)
    }

    private companion object {
        const val LEGACY_KEY = "authorizationToken"
    }
}
