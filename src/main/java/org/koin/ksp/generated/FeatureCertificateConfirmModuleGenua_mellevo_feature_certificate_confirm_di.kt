/*
 * Registers CertificateConfirmViewModel with Koin's viewModel DSL. Each requesting
 * ViewModelStoreOwner gets its own instance, which is kept for that owner's lifetime.
 */
package org.koin.ksp.generated

import androidx.lifecycle.SavedStateHandle

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ua.mellevo.feature.certificate.confirm.CertificateConfirmViewModel
import ua.mellevo.feature.certificate.confirm.di.FeatureCertificateConfirmModule

public val FeatureCertificateConfirmModule.module: org.koin.core.module.Module get() = getUa_mellevo_feature_certificate_confirm_di_FeatureCertificateConfirmModule()

public fun getUa_mellevo_feature_certificate_confirm_di_FeatureCertificateConfirmModule(): org.koin.core.module.Module = module {
		    // SavedStateHandle has no definition in this module, so Koin's view model resolution
		    // must supply it for the requesting owner.
		    viewModel { _ -> CertificateConfirmViewModel(
		    	get<SavedStateHandle>()
		    ) }
	}
