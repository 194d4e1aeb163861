/*
 * Declares a Koin module that registers annotated definitions found under the certificates
 * package.
 */
package ua.mellevo.feature.certificates.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("ua.mellevo.feature.certificates")
object FeatureCertificatesModule
