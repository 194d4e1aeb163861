package com.lanvovel.mellevo.io.deeplink

import ic.base.strings.ext.replaceAllSubstring
import ic.base.throwables.UnableToParseException
import ic.util.url.Url

import ua.mellevo.common.log.logInfo

object RealDeepLinkApi : DeepLinkApi {

    /**
     * Holds at most one pending link, and a new put overwrites an unread one.
     */
    private var deepLink: Url? = null

    override fun putDeepLink(deepLink: Url) {
        logInfo { "putDeepLink $deepLink" }
        // Drops the "/l/" and "/d/" path segments before storing the link
        this.deepLink = try {
            Url.parseOrThrowUnableToParse(
                deepLink.toString().replaceAllSubstring(
                    "/l/" to "/",
                    "/d/" to "/"
                )
            )
        } catch (e: UnableToParseException) {
            // A rewritten string that no longer parses is rethrown as the Runtime variant.
            throw UnableToParseException.Runtime(e)
        }
    }

    // The stored link is handed out only once
    override fun getDeepLink() = run {
        val deepLink = deepLink
        // Cleared before returning, so later calls yield null until the next put.
        this.deepLink = null
        logInfo { "getDeepLink $deepLink" }
        deepLink
    }

}
