/*
 * Koin module that collects annotated components found under the ua.mellevo.data.account.remote
 * package.
 */
package ua.mellevo.data.account.remote.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.component.KoinComponent

@ComponentScan("ua.mellevo.data.account.remote")
@Module
class DataRemoteAccountModule : KoinComponent
