/*
 * Koin setup for the certificate-details feature: package scanning picks up annotated components,
 * and the manual module builds the view model from SavedStateHandle.
 */
package ua.mellevo.feature.certificatedetails.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ua.mellevo.feature.certificatedetails.CertificateDetailsViewModel

@Module
@ComponentScan("ua.mellevo.feature.certificatedetails")
object FeatureCertificateDetailsModule {
    val manuelModule = module {
        viewModel { CertificateDetailsViewModel(get<SavedStateHandle>()) }
    }
}
