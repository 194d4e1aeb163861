/*
 * Registers the transaction domain layer in Koin as four singletons: two repo mappers and two use
 * cases. Each use case is exposed under its interface through bind. Both use cases share one
 * TransactionRepoMapper and the TransactionsRepository from the data module. That module must be
 * loaded into the same Koin instance before either use case is first resolved.
 */
package org.koin.ksp.generated

import org.koin.dsl.bind
import org.koin.dsl.module

import ua.mellevo.data.transactions.repository.TransactionsRepository
import ua.mellevo.domain.transactions.impl.di.DomainTransactionsModule
import ua.mellevo.domain.transactions.impl.mapper.TransactionAgentRepoMapper
import ua.mellevo.domain.transactions.impl.mapper.TransactionRepoMapper
import ua.mellevo.domain.transactions.impl.usecase.GetAllTransactionsUseCaseImpl
import ua.mellevo.domain.transactions.impl.usecase.GetTransactionsUseCaseImpl
import ua.mellevo.domain.transactions.usecase.GetAllTransactionsUseCase
import ua.mellevo.domain.transactions.usecase.GetTransactionsUseCase

public val DomainTransactionsModule.module: org.koin.core.module.Module get() = getUa_mellevo_domain_transactions_impl_di_DomainTransactionsModule()

public fun getUa_mellevo_domain_transactions_impl_di_DomainTransactionsModule(): org.koin.core.module.Module = module {
		    single { _ -> TransactionAgentRepoMapper() }

		    single { _ -> TransactionRepoMapper(
		    	get<TransactionAgentRepoMapper>()
		    ) }

		    // The instance is created lazily on first request. Asking for
		    // GetAllTransactionsUseCase or for the Impl type returns the same object.
		    single { _ -> GetAllTransactionsUseCaseImpl(
		    	get<TransactionsRepository>(),
		    	get<TransactionRepoMapper>()
		    ) } bind GetAllTransactionsUseCase::class

		    single { _ -> GetTransactionsUseCaseImpl(
		    	get<TransactionsRepository>(),
		    	get<TransactionRepoMapper>()
		    ) } bind GetTransactionsUseCase::class
	}
