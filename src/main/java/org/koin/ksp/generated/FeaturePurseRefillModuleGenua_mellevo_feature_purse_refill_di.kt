/*
 * Registers a Koin view model definition for PurseRefillViewModel and exposes the module through
 * an extension property on FeaturePurseRefillModule.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ua.mellevo.feature.purse.refill.PurseRefillViewModel
import ua.mellevo.feature.purse.refill.di.FeaturePurseRefillModule

val ua_mellevo_feature_purse_refill_di_FeaturePurseRefillModule: Module
    get() = module {
        // Arguments: GetDiscountsUseCase, GetPursePricesUseCase, CreateOrderForPurseRefillUseCase,
        // GetPursePricesInfoUseCase, GetFeaturePurseRefillForFriendAvailableUseCase
        viewModel { _ ->
            PurseRefillViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }

val FeaturePurseRefillModule.module: Module
    get() = ua_mellevo_feature_purse_refill_di_FeaturePurseRefillModule
