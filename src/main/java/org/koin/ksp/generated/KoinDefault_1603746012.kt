/*
 * Defines a Koin singleton for NetworkConnectivityServiceImpl and wraps it in a default module. It
 * also adds a KoinApplication extension that loads that module, so startup code can register it
 * with one call.
 */
package org.koin.ksp.generated

import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition
import ua.mellevo.common.network.connectivity.NetworkConnectivityService
import ua.mellevo.common.network.connectivity.impl.NetworkConnectivityServiceImpl

/**
 * External definition: [NetworkConnectivityServiceImpl] bound to [NetworkConnectivityService]
 */
@ExternalDefinition("ua.mellevo.common.network.connectivity.impl")
fun Module.defineUaMellevoCommonNetworkConnectivityImplNetworkConnectivityServiceImpl() {
    // Koin creates one shared instance on first request, and bind makes lookups by
    // NetworkConnectivityService return it; the context argument must be defined in another loaded
    // module.
    single { _ ->
        NetworkConnectivityServiceImpl(context = get())
    }.bind(NetworkConnectivityService::class)
}

/**
 * Module container for default [Module]
 */
val _defaultModule: Module
    get() = module {
        defineUaMellevoCommonNetworkConnectivityImplNetworkConnectivityServiceImpl()
    }

/**
 * Default [Module]
 */
val defaultModule: Module
    get() = _defaultModule

/**
 * Load default [Module]
 */
fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)
