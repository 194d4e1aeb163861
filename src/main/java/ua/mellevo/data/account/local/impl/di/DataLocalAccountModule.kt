/*
 * Builds one preferences DataStore under the "auth" qualifier, stored in a file named "auth". The
 * injected PreferenceMigration list is handed to it and runs before data is served.
 */
package ua.mellevo.data.account.local.impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import ua.mellevo.data.account.local.impl.migration.PreferenceMigration

@Module
@ComponentScan("ua.mellevo.data.account.local.impl")
class DataLocalAccountModule : KoinComponent {

    @Named("auth")
    @Single(createdAtStart = true)
    fun provideAuthDataStore(
        context: Context,
        migrations: List<PreferenceMigration>,
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        migrations = migrations,
        produceFile = { context.preferencesDataStoreFile("auth") },
    )
}
