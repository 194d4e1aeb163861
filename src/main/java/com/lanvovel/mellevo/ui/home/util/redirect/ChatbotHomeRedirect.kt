/*
 * Data-class redirect that passes its URL string straight to the redirector and stores it in the
 * bundle under "urlString".
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import ic.android.util.bundle.Bundle

data class ChatbotHomeRedirect(val urlString: String) : HomeRedirect() {

    override fun go(redirector: HomeRedirector) =
        redirector.goToChatbot(urlString)

    override fun toBundle(): Bundle = Bundle(
        "type" to "Chatbot",
        "urlString" to urlString
    )

    companion object {
        // Throws NullPointerException when the bundle has no "urlString".
        fun fromBundle(bundle: Bundle): ChatbotHomeRedirect =
            ChatbotHomeRedirect(bundle.getString("urlString")!!)
    }

}
