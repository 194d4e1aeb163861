/*
 * Registers a Koin view model definition for TransactionsViewModel and exposes it through an
 * extension property on FeatureTransactionsModule.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ua.mellevo.feature.transactions.history.TransactionsViewModel
import ua.mellevo.feature.transactions.history.di.FeatureTransactionsModule

val ua_mellevo_feature_transactions_history_di_FeatureTransactionsModule: Module
    get() = module {
        // Arguments: GetAllTransactionsUseCase, GetTransactionsUseCase, GetPursesBalanceUseCase,
        // GetPursePartiesUseCase, NetworkConnectivityService
        viewModel { _ ->
            TransactionsViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }

val FeatureTransactionsModule.module: Module
    get() = ua_mellevo_feature_transactions_history_di_FeatureTransactionsModule
