/*
 * Registers a Koin module whose only entry builds FAQViewModel on request, resolving its one
 * constructor argument from the container.
 */
package ua.mellevo.feature.faq.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

import ua.mellevo.feature.faq.FAQViewModel

object FeatureFAQModule {
    val manualModule: Module = module {
        viewModel {
            FAQViewModel(
                get(),
            )
        }
    }
}
