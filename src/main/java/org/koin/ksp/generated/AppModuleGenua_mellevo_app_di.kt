/*
 * Supplies app-wide configuration to Koin: API configuration, device info and build configuration,
 * each a singleton bound to its interface type, with build configuration depending on device info.
 */
package org.koin.ksp.generated

import com.mellevo.common.buildconfiguration.BuildConfiguration
import com.mellevo.common.buildconfiguration.DeviceInfo

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ua.mellevo.app.configuration.api.ApiConfigurationImpl
import ua.mellevo.app.configuration.buildconfiguration.BuildConfigurationImpl
import ua.mellevo.app.configuration.buildconfiguration.DeviceInfoImpl
import ua.mellevo.app.di.AppModule
import ua.mellevo.network.impl.configuration.ApiConfiguration

/**
 * Every read builds a new Module through the function below.
 */
val AppModule.module: Module get() = getUa_mellevo_app_di_AppModule()

/**
 * BuildConfigurationImpl is declared before DeviceInfoImpl, but order is harmless: DeviceInfo is
 * only resolved when BuildConfiguration is first requested, after the whole module is registered.
 */
fun getUa_mellevo_app_di_AppModule() : Module =
    module(createdAtStart = false) {
        // Declare ua.mellevo.app.configuration.api.ApiConfigurationImpl
        single { _ ->
            ApiConfigurationImpl()
        } bind ApiConfiguration::class

        // Declare ua.mellevo.app.configuration.buildconfiguration.BuildConfigurationImpl
        single { _ ->
            BuildConfigurationImpl(
                get(DeviceInfo::class)
            )
        } bind BuildConfiguration::class

        // Declare ua.mellevo.app.configuration.buildconfiguration.DeviceInfoImpl
        single { _ ->
            DeviceInfoImpl()
        } bind DeviceInfo::class
    }
