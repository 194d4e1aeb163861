/*
 * Declares a Koin module with two view models and exposes it through an extension property on
 * FeatureCertificatesModule.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ua.mellevo.feature.certificates.CertificatesViewModel
import ua.mellevo.feature.certificates.details.HistoryDetailsViewModel
import ua.mellevo.feature.certificates.di.FeatureCertificatesModule

/**
 * The getter runs the module block again on every read, so each access returns a new Module rather
 * than a cached one.
 */
val ua_mellevo_feature_certificates_di_FeatureCertificatesModule: Module
    get() = module {
        viewModel { _ ->
            CertificatesViewModel()
        }

        viewModel { _ ->
            HistoryDetailsViewModel(get())
        }
    }

val FeatureCertificatesModule.module: Module
    get() = ua_mellevo_feature_certificates_di_FeatureCertificatesModule
