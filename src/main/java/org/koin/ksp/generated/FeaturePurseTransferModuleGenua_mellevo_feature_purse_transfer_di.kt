/*
 * Registers a Koin view model definition for PurseTransferViewModel, reachable through an
 * extension property on FeaturePurseTransferModule.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ua.mellevo.feature.purse.transfer.PurseTransferViewModel
import ua.mellevo.feature.purse.transfer.di.FeaturePurseTransferModule

val ua_mellevo_feature_purse_transfer_di_FeaturePurseTransferModule: Module
    get() = module {
        // Arguments: GetPursesBalancesTransferUseCase, CreatePurseTransferUseCase, GetProfilePhoneNumberUseCase
        viewModel { _ ->
            PurseTransferViewModel(
                get(),
                get(),
                get(),
            )
        }
    }

val FeaturePurseTransferModule.module: Module
    get() = ua_mellevo_feature_purse_transfer_di_FeaturePurseTransferModule
