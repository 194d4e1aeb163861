/*
 * Registers the account domain layer with Koin: a result mapper and two use cases, each bound to
 * its interface. Both use cases resolve AccountRepository, which the account data module binds, so
 * that module has to be loaded with this one.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ua.mellevo.data.account.repository.AccountRepository
import ua.mellevo.domain.account.di.AccountDomainModule
import ua.mellevo.domain.account.mapper.AuthResultMapper
import ua.mellevo.domain.account.usecase.AuthUseCase
import ua.mellevo.domain.account.usecase.AuthUseCaseImpl
import ua.mellevo.domain.account.usecase.ConfirmPhoneNumberUseCase
import ua.mellevo.domain.account.usecase.ConfirmPhoneNumberUseCaseImpl

/**
 * Every read builds a new Module through the function below.
 */
val AccountDomainModule.module: Module get() = getUa_mellevo_domain_account_di_AccountDomainModule()

/**
 * Because the definitions are singles, both use cases get the same AccountRepository instance
 * within one Koin container.
 */
fun getUa_mellevo_domain_account_di_AccountDomainModule() : Module =
    module(createdAtStart = false) {
        // Declare ua.mellevo.domain.account.mapper.AuthResultMapper
        single { _ ->
            AuthResultMapper()
        }

        // Declare ua.mellevo.domain.account.usecase.AuthUseCaseImpl
        single { _ ->
            AuthUseCaseImpl(
                get(AccountRepository::class),
                get(AuthResultMapper::class)
            )
        } bind AuthUseCase::class

        // Declare ua.mellevo.domain.account.usecase.ConfirmPhoneNumberUseCaseImpl
        single { _ ->
            ConfirmPhoneNumberUseCaseImpl(
                get(AccountRepository::class)
            )
        } bind ConfirmPhoneNumberUseCase::class
    }
