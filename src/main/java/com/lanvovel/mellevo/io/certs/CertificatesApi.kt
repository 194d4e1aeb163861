/*
 * Declares certificate redemption: a code goes in, the outcome comes back through callbacks, and
 * an optional handle allows cancelling.
 */
package com.lanvovel.mellevo.io.certs

import ic.ifaces.cancelable.Cancelable

interface CertificatesApi {
    
    fun applyCertificate(
        certificateCode: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (String) -> Unit
    ): Cancelable?

}
