/*
 * Registers the account data layer with Koin: two mapper singletons and one repository singleton
 * built from those mappers, plus a network source and a local source that other modules must
 * provide. No definition is eager, so each object is built on its first lookup and reused after
 * that.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ua.mellevo.data.account.di.AccountDataModule
import ua.mellevo.data.account.local.source.AccountLocalDataSource
import ua.mellevo.data.account.mapper.LoginDataRepoMapper
import ua.mellevo.data.account.mapper.RegisterDataRepoMapper
import ua.mellevo.data.account.remote.source.AccountNetSource
import ua.mellevo.data.account.repository.AccountRepository
import ua.mellevo.data.account.repository.AccountRepositoryImpl

/**
 * Each read of this property calls the builder below, so it returns a new Module object every
 * time.
 */
val AccountDataModule.module: Module get() = getUa_mellevo_data_account_di_AccountDataModule()

/**
 * The repository is also bound to AccountRepository, so lookups by that interface resolve. They
 * fail at first use if no loaded module declares AccountNetSource or AccountLocalDataSource.
 */
fun getUa_mellevo_data_account_di_AccountDataModule() : Module =
    module(createdAtStart = false) {
        // Declare ua.mellevo.data.account.mapper.LoginDataRepoMapper
        single { _ ->
            LoginDataRepoMapper()
        }

        // Declare ua.mellevo.data.account.mapper.RegisterDataRepoMapper
        single { _ ->
            RegisterDataRepoMapper()
        }

        // Declare ua.mellevo.data.account.repository.AccountRepositoryImpl
        single { _ ->
            AccountRepositoryImpl(
                get(AccountNetSource::class),
                get(AccountLocalDataSource::class),
                get(LoginDataRepoMapper::class),
                get(RegisterDataRepoMapper::class)
            )
        } bind AccountRepository::class
    }
