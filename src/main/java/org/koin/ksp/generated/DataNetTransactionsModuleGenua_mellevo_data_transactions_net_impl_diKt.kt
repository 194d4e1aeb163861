/*
 * Registers a Koin module providing one lazily created TransactionsNetSourceImpl, also resolvable
 * as TransactionsNetSource, using the "jwt"-qualified HttpClient.
 */
package org.koin.ksp.generated

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.mellevo.data.transactions.net.impl.source.TransactionsNetSourceImpl
import ua.mellevo.data.transactions.net.source.TransactionsNetSource

/**
 * The getter calls the builder function on every read, so each access returns a new Module
 * instance.
 */
val ua.mellevo.data.transactions.net.impl.di.DataNetTransactionsModule.module: Module get() = getUa_mellevo_data_transactions_net_impl_di_DataNetTransactionsModule()
fun getUa_mellevo_data_transactions_net_impl_di_DataNetTransactionsModule() = module {
	single<TransactionsNetSourceImpl>(createdAtStart=false) { TransactionsNetSourceImpl( get<HttpClient>(qualifier=StringQualifier("jwt"))) }.bind<TransactionsNetSource>()
}
