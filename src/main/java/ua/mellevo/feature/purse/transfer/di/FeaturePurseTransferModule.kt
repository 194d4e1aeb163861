/*
 * Supplies the Koin definitions for the purse transfer feature by combining package scanning with
 * a hand-written module.
 */
package ua.mellevo.feature.purse.transfer.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ua.mellevo.feature.purse.transfer.PurseTransferViewModel

@Module
@ComponentScan("ua.mellevo.feature.purse.transfer")
object FeaturePurseTransferModule {
    @Suppress("UNUSED")
    val manualModule = module {
        // viewModelOf builds the view model by resolving each constructor parameter from the Koin
        // graph.
        viewModelOf(::PurseTransferViewModel)
    }
}
