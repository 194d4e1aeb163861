/*
 * Koin module whose components come from scanning the ua.mellevo.domain.purse.impl package.
 */
package ua.mellevo.domain.purse.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@ComponentScan("ua.mellevo.domain.purse.impl")
@Module
object DomainPurseModule
