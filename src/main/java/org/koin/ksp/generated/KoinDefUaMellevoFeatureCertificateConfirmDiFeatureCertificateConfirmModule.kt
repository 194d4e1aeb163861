/*
 * Declares an internal class with no body, so it has only a default constructor.
 */
package org.koin.ksp.generated

internal class KoinDefUaMellevoFeatureCertificateConfirmDiFeatureCertificateConfirmModule
