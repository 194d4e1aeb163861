/*
 * Registers the transaction data layer in Koin. The mappers and the repository are shared
 * singletons, and the paging source is a factory. TransactionsNetSource has no definition here, so
 * a module loaded into the same Koin instance must provide it, or resolution throws.
 */
package org.koin.ksp.generated

import org.koin.dsl.bind
import org.koin.dsl.module

import ua.mellevo.data.transactions.impl.di.DataTransactionsModule
import ua.mellevo.data.transactions.impl.mapper.TransactionAgentNetMapper
import ua.mellevo.data.transactions.impl.mapper.TransactionNetMapper
import ua.mellevo.data.transactions.impl.paging.TransactionsLinkedPagingSource
import ua.mellevo.data.transactions.impl.repository.TransactionsRepositoryImpl
import ua.mellevo.data.transactions.net.source.TransactionsNetSource
import ua.mellevo.data.transactions.repository.TransactionsRepository

public val DataTransactionsModule.module: org.koin.core.module.Module get() = getUa_mellevo_data_transactions_impl_di_DataTransactionsModule()

public fun getUa_mellevo_data_transactions_impl_di_DataTransactionsModule(): org.koin.core.module.Module = module {
		    single { _ -> TransactionAgentNetMapper() }

		    single { _ -> TransactionNetMapper(
		    	get<TransactionAgentNetMapper>()
		    ) }

		    single { _ -> TransactionsRepositoryImpl(
		    	get<TransactionsNetSource>(),
		    	get<TransactionNetMapper>(),
		    	get<TransactionsLinkedPagingSource>()
		    ) } bind TransactionsRepository::class

		    // A factory creates a new instance for each get. The singleton repository above
		    // resolves it only once, though, and keeps that one instance for its whole lifetime.
		    factory { _ -> TransactionsLinkedPagingSource(
		    	get<TransactionsNetSource>(),
		    	get<TransactionNetMapper>()
		    ) } bind TransactionsLinkedPagingSource::class
	}
