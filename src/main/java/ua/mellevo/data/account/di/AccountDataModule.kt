package ua.mellevo.data.account.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.component.KoinComponent

/**
 * Koin module that registers annotated components found under ua.mellevo.data.account.
 */
@Module
@ComponentScan("ua.mellevo.data.account")
class AccountDataModule : KoinComponent
