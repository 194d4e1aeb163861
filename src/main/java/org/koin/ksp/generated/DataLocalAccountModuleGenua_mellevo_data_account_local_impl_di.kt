/*
 * Provides local account storage to Koin: a DataStore made by DataLocalAccountModule and tagged
 * with the "auth" qualifier, and a local data source that resolves the store through that same
 * qualifier. The DataStore is created eagerly when Koin starts, while the data source is created
 * lazily.
 */
package org.koin.ksp.generated

import android.content.Context

import androidx.datastore.core.DataStore

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

import ua.mellevo.data.account.local.impl.di.DataLocalAccountModule
import ua.mellevo.data.account.local.impl.migration.PreferenceMigration
import ua.mellevo.data.account.local.impl.source.AccountLocalDataSourceImpl
import ua.mellevo.data.account.local.source.AccountLocalDataSource

/**
 * Every read builds a new Module through the function below.
 */
val DataLocalAccountModule.module: Module get() = getUa_mellevo_data_account_local_impl_di_DataLocalAccountModule()

/**
 * Eager creation resolves Context at startup, so Context must already be registered then. getAll
 * yields an empty list when no PreferenceMigration is bound, and the store is then built without
 * migrations.
 */
fun getUa_mellevo_data_account_local_impl_di_DataLocalAccountModule() : Module =
    module(createdAtStart = false) {
        // One module instance is made for each built Module and shared by its definitions.
        val moduleInstance = DataLocalAccountModule()

        // Declare androidx.datastore.core.DataStore, created eagerly
        single(qualifier = StringQualifier("auth"), createdAtStart = true) { _ ->
            moduleInstance.provideAuthDataStore(
                get(Context::class),
                getAll(PreferenceMigration::class)
            )
        } bind DataStore::class

        // Declare ua.mellevo.data.account.local.impl.source.AccountLocalDataSourceImpl
        single { _ ->
            AccountLocalDataSourceImpl(
                get(qualifier = StringQualifier("auth"))
            )
        } bind AccountLocalDataSource::class
    }
