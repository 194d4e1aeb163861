/*
 * Koin module that scans the information remote package so that its annotated components are
 * registered for injection.
 */
package ua.mellevo.data.information.remote.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.component.KoinComponent

@Module
@ComponentScan("ua.mellevo.data.information.remote")
class DataRemoteInformationModule : KoinComponent
