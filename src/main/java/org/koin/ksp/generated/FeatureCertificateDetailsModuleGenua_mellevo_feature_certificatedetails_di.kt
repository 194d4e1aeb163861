/*
 * Registers CertificateDetailsViewModel through Koin's viewModel DSL, which scopes one instance to
 * each requesting ViewModelStoreOwner.
 */
package org.koin.ksp.generated

import androidx.lifecycle.SavedStateHandle

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ua.mellevo.feature.certificatedetails.CertificateDetailsViewModel
import ua.mellevo.feature.certificatedetails.di.FeatureCertificateDetailsModule

public val FeatureCertificateDetailsModule.module: org.koin.core.module.Module get() = getUa_mellevo_feature_certificatedetails_di_FeatureCertificateDetailsModule()

public fun getUa_mellevo_feature_certificatedetails_di_FeatureCertificateDetailsModule(): org.koin.core.module.Module = module {
		    // The SavedStateHandle argument has to come from Koin's view model resolution for the
		    // owner, because no module definition here provides it.
		    viewModel { _ -> CertificateDetailsViewModel(
		    	get<SavedStateHandle>()
		    ) }
	}
