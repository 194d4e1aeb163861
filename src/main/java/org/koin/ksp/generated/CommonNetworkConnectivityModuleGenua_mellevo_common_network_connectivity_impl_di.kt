/*
 * Builds a Koin module holding one shared connectivity service instance, reachable through the
 * CommonNetworkConnectivityModule extension property.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.mellevo.common.network.connectivity.NetworkConnectivityService
import ua.mellevo.common.network.connectivity.impl.NetworkConnectivityServiceImpl
import ua.mellevo.common.network.connectivity.impl.di.CommonNetworkConnectivityModule

/**
 * Each read calls the builder below, so a new Module object is created every time.
 */
public val CommonNetworkConnectivityModule.module: Module get() = getUa_mellevo_common_network_connectivity_impl_di_CommonNetworkConnectivityModule()

fun getUa_mellevo_common_network_connectivity_impl_di_CommonNetworkConnectivityModule(): Module = module {
    // Resolvable by both the implementation and the interface; a context must already be
    // registered in the container.
    single<NetworkConnectivityServiceImpl> {
        NetworkConnectivityServiceImpl(
            context = get(),
        )
    } bind NetworkConnectivityService::class
}
