/*
 * Koin module whose component scan registers annotated definitions found under the transactions
 * network impl package.
 */
package ua.mellevo.data.transactions.net.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("ua.mellevo.data.transactions.net.impl")
class DataNetTransactionsModule
