/*
 * Koin module that registers the annotated definitions found under the transactions impl package
 * through component scanning.
 */
package ua.mellevo.domain.transactions.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("ua.mellevo.domain.transactions.impl")
class DomainTransactionsModule
