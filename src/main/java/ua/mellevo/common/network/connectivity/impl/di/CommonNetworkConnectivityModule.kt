/*
 * Koin module registering one shared connectivity service, whose context Koin resolves.
 */
package ua.mellevo.common.network.connectivity.impl.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ua.mellevo.common.network.connectivity.NetworkConnectivityService
import ua.mellevo.common.network.connectivity.impl.NetworkConnectivityServiceImpl

object CommonNetworkConnectivityModule {

    val manualModule = module {
        // The bind lets injections of the interface receive this same instance.
        single { NetworkConnectivityServiceImpl(context = get()) }.bind(NetworkConnectivityService::class)
    }
}
