/*
 * Koin module that component-scans the certificate confirm package to register its annotated
 * definitions.
 */
package ua.mellevo.feature.certificate.confirm.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("ua.mellevo.feature.certificate.confirm")
object FeatureCertificateConfirmModule
