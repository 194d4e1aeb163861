/*
 * Registers DefaultHeaders and HttpClientProvider as Koin singletons and puts both into
 * defaultModule, which KoinApplication.defaultModule() loads. Each definition ignores its
 * parameters and gets its constructor arguments through get. So BuildConfiguration,
 * ApiConfiguration and JwtTokenProxy must come from other loaded modules.
 */
package org.koin.ksp.generated

import com.mellevo.common.buildconfiguration.BuildConfiguration
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition
import ua.mellevo.network.impl.client.HttpClientProvider
import ua.mellevo.network.impl.client.proxy.JwtTokenProxy
import ua.mellevo.network.impl.configuration.ApiConfiguration
import ua.mellevo.network.impl.default_.DefaultHeaders

/**
 * [ua.mellevo.network.impl.default] definitions
 */
@ExternalDefinition("ua.mellevo.network.impl.default")
fun Module.defineUaMellevoNetworkImplDefaultDefaultHeaders() {
    val function: Scope.(ParametersHolder) -> DefaultHeaders = { _ -> DefaultHeaders(get<BuildConfiguration>(), get<ApiConfiguration>()) }
    single(definition = function)
}

/**
 * [ua.mellevo.network.impl.client] definitions
 */
@ExternalDefinition("ua.mellevo.network.impl.client")
fun Module.defineUaMellevoNetworkImplClientHttpClientProvider() {
    val function: Scope.(ParametersHolder) -> HttpClientProvider = { _ -> HttpClientProvider(get<ApiConfiguration>(), get<DefaultHeaders>(), get<JwtTokenProxy>()) }
    single(definition = function)
}

/**
 * The getter calls module on each read, so every access builds a new Module instance.
 */
val _defaultModule: Module
    get() = module {
        // The order here does not matter, because single instances are created on first request,
        // after both definitions exist.
        defineUaMellevoNetworkImplClientHttpClientProvider()
        defineUaMellevoNetworkImplDefaultDefaultHeaders()
    }

val defaultModule: Module
    get() = _defaultModule

fun KoinApplication.defaultModule(): KoinApplication = this.modules(defaultModule)
