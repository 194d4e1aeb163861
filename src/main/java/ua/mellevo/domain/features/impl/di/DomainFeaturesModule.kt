/*
 * Registers two feature use-case implementations in Koin by hand, each bound to its interface type
 * so consumers resolve the interface.
 */
package ua.mellevo.domain.features.impl.di

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ua.mellevo.domain.features.impl.usecase.GetFeaturePurseRefillForFriendAvailableUseCaseImpl
import ua.mellevo.domain.features.impl.usecase.GetPurseTransferEnableUseCaseImpl
import ua.mellevo.domain.features.usecase.GetFeaturePurseRefillForFriendAvailableUseCase
import ua.mellevo.domain.features.usecase.GetPurseTransferEnableUseCase

/**
 * Manually declared Koin module for feature use cases.
 */
object DomainFeaturesModule {

    /**
     * The explicit type argument binds each definition to the interface rather than the
     * implementation class, so it must stay.
     */
    @Suppress("RemoveExplicitTypeArguments")
    val manualModule = module {
        // factoryOf creates a fresh instance per request, filling constructor parameters from
        // Koin.
        factoryOf<GetFeaturePurseRefillForFriendAvailableUseCase>(::GetFeaturePurseRefillForFriendAvailableUseCaseImpl)
        factoryOf<GetPurseTransferEnableUseCase>(::GetPurseTransferEnableUseCaseImpl)
    }
}
