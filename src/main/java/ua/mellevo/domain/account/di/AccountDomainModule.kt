package ua.mellevo.domain.account.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.component.KoinComponent

/**
 * Koin scans ua.mellevo.domain.account for annotated definitions, such as these use cases and the
 * mapper.
 */
@ComponentScan(
    value = ["ua.mellevo.domain.account"],
)
@Module
class AccountDomainModule : KoinComponent
