/*
 * Combines annotation scanning of the history package with a DSL module that builds
 * TransactionsViewModel from its constructor.
 */
package ua.mellevo.feature.transactions.history.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.dsl.module
import ua.mellevo.feature.transactions.history.TransactionsViewModel

@Module
@ComponentScan("ua.mellevo.feature.transactions.history")
object FeatureTransactionsModule {
    val manualModule = module {
        viewModelOf(::TransactionsViewModel)
    }
}
