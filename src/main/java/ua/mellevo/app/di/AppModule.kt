package ua.mellevo.app.di

import org.koin.core.component.KoinComponent
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Koin builds its definitions from the annotated classes found under the ua.mellevo.app package.
 */
@Module
@ComponentScan("ua.mellevo.app")
class AppModule : KoinComponent
