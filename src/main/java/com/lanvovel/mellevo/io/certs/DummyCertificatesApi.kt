/*
 * Simulates applying a certificate on globalHandler. After a delay, it reports a fixed success
 * message whatever the code is, and it never calls onFinish or the failure callbacks. Cancelling
 * both removes the pending post and sets a flag that run checks.
 */
package com.lanvovel.mellevo.io.certs

import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.ifaces.cancelable.Cancelable

object DummyCertificatesApi : CertificatesApi {
    override fun applyCertificate(
        certificateCode: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (String) -> Unit
    ): Cancelable {
        var isCanceled = false
        val runnable = object : Runnable {
            override fun run() {
                // If cancel has already set the flag, a run that still happens returns without
                // calling onSuccess.
                if (isCanceled) return
                onSuccess("<Success message>")
            }
        }
        // The delay is 1024 ms.
        globalHandler.postDelayed(runnable, 1024)
        return object : Task {
            override fun cancel() {
                isCanceled = true
                globalHandler.removeCallbacks(runnable)
            }
        }
    }
}
