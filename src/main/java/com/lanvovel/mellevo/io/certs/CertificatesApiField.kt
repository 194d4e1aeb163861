/*
 * Every read of certificatesApi returns the WebCertificatesApi object.
 */
package com.lanvovel.mellevo.io.certs

val certificatesApi: CertificatesApi get() =
    WebCertificatesApi
