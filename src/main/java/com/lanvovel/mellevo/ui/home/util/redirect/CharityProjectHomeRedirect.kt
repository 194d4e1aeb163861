/*
 * Redirect to a charity project that asks charityApi for the project before navigating. When the
 * project does not exist, it goes to the general charity screen instead. Authorization, network
 * and server failures leave the current screen unchanged. The id goes through the bundle under
 * "projectId".
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import com.lanvovel.mellevo.io.charity.charityApi
import ic.android.util.bundle.Bundle

class CharityProjectHomeRedirect(val projectId: Long) : HomeRedirect() {

    override fun go(redirector: HomeRedirector) {
        // Both outcome callbacks check isOpen again, because the redirector may have closed while
        // the request was pending.
        charityApi.getProject(
            projectId = projectId,
            onNotAuthorized = { /* Do nothing */ },
            onNetworkFailure = { /* Do nothing */ },
            onServerError = { /* Do nothing */ },
            onNoSuchProject = {
                if (redirector.isOpen()) {
                    redirector.goToCharity()
                }
            },
            onSuccess = {
                if (redirector.isOpen()) {
                    redirector.goToCharityProject(projectId)
                }
            },
        )
    }

    override fun toBundle(): Bundle = Bundle(
        "type" to "CharityProject",
        "projectId" to projectId
    )

    companion object {
        fun fromBundle(bundle: Bundle): CharityProjectHomeRedirect {
            // A bundle without "projectId" makes the !! throw instead of returning a redirect.
            val projectId: Long? = if (bundle.containsKey("projectId")) bundle.getLong("projectId") else null
            return CharityProjectHomeRedirect(projectId!!)
        }
    }

}
