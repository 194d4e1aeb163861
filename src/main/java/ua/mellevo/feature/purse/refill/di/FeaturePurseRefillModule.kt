/*
 * Registers the refill feature with Koin: the annotation scans the package for declarations, while
 * the view model is declared by hand.
 */
package ua.mellevo.feature.purse.refill.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ua.mellevo.feature.purse.refill.PurseRefillViewModel

@Module
@ComponentScan("ua.mellevo.feature.purse.refill")
object FeaturePurseRefillModule {

    val manualModule = module {
        // viewModelOf builds the view model from its constructor and resolves each parameter from
        // Koin.
        viewModelOf(::PurseRefillViewModel)
    }
}
