package ua.mellevo.data.account.local.impl.migration

import androidx.datastore.preferences.core.Preferences
import ic.storage.prefs.Prefs
import ua.mellevo.data.account.local.impl.source.AccountLocalDataSourceImpl

/**
 * Moves the phone number that the older AuthPreferences kept in the "Auth" prefs into the auth DataStore,
 * once, unless the DataStore already holds one; the old entry is removed afterwards.
 */
class AuthPreferenceMigration2(
    private val prefs: Prefs,
) : PreferenceMigration {

    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        currentData[AccountLocalDataSourceImpl.keyPhoneNumber] == null && prefs.getStringOrNull(LEGACY_KEY) != null

    override suspend fun migrate(currentData: Preferences): Preferences =
        currentData.toMutablePreferences().apply {
            prefs.getStringOrNull(LEGACY_KEY)?.let { this[AccountLocalDataSourceImpl.keyPhoneNumber] = it }
        }

    override suspend fun cleanUp() {
        prefs.set(LEGACY_KEY, null)
    }

    private companion object {
        const val LEGACY_KEY = "phoneNumber"
    }
}
