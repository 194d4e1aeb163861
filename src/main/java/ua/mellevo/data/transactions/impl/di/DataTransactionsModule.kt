package ua.mellevo.data.transactions.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Koin registers the annotated mappers, paging source and repository under this package.
 */
@Module
@ComponentScan("ua.mellevo.data.transactions.impl")
class DataTransactionsModule
