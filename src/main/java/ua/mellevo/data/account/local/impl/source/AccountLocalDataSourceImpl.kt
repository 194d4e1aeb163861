/*
 * Stores and observes the auth token and phone number as two string entries in the "auth"
 * DataStore. Each read maps every Preferences snapshot to one key and drops repeats, so editing
 * the other key does not re-emit. Writes and removals go through atomic edit transactions.
 */
package ua.mellevo.data.account.local.impl.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import ua.mellevo.data.account.local.source.AccountLocalDataSource

@Single(binds = [AccountLocalDataSource::class])
class AccountLocalDataSourceImpl(
    @Named("auth")
    private val dataStore: DataStore<Preferences>
) : AccountLocalDataSource {
    /**
     * Emits null when no token is stored, or after cleanAuthToken removes it.
     */
    override fun observeAuthToken(): Flow<String?> = dataStore.data
        .mapLatest { it[keyAuthToken] }
        .distinctUntilChanged()

    override suspend fun storeAuthToken(token: String) {
        dataStore.edit { auth -> auth[keyAuthToken] = token }
    }

    override suspend fun cleanAuthToken() {
        dataStore.edit { auth -> auth.remove(keyAuthToken) }
    }

    override fun observePhoneNumber(): Flow<String?> = dataStore.data
        .mapLatest { it[keyPhoneNumber] }
        .distinctUntilChanged()

    override suspend fun storePhoneNumber(phone: String) {
        dataStore.edit { phoneKey -> phoneKey[keyPhoneNumber] = phone }
    }

    override suspend fun cleanPhoneNumber() {
        dataStore.edit { phoneKey -> phoneKey.remove(keyPhoneNumber) }
    }

    /**
     * These key names must stay unchanged, or values already written to disk are no longer found.
     */
    companion object {
        internal val keyAuthToken = stringPreferencesKey("auth_token")

        internal val keyPhoneNumber = stringPreferencesKey("phone_number")
    }
}
