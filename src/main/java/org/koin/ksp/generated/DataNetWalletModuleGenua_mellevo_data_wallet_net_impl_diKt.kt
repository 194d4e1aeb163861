/*
 * Registers a Koin module holding one shared WalletNetSourceImpl, created on first request and
 * also resolvable as WalletNetSource.
 */
package org.koin.ksp.generated

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.mellevo.data.wallet.net.impl.source.WalletNetSourceImpl
import ua.mellevo.data.wallet.net.source.WalletNetSource

val ua.mellevo.data.wallet.net.impl.di.DataNetWalletModule.module: Module get() = getUa_mellevo_data_wallet_net_impl_di_DataNetWalletModule()
fun getUa_mellevo_data_wallet_net_impl_di_DataNetWalletModule() = module {
	// Unlike the purse and transactions sources, this one takes the HttpClient qualified
	// "general".
	single<WalletNetSourceImpl>(createdAtStart=false) { WalletNetSourceImpl( get<HttpClient>(qualifier=StringQualifier("general"))) }.bind<WalletNetSource>()
}
