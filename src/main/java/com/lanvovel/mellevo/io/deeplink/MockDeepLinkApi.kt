/*
 * Test double that ignores stored links and always returns a fixed reward link, turning a parse
 * failure into a runtime exception.
 */
package com.lanvovel.mellevo.io.deeplink

import ic.base.throwables.UnableToParseException
import ic.util.url.Url

object MockDeepLinkApi : DeepLinkApi {

    override fun putDeepLink(deepLink: Url) = Unit

    override fun getDeepLink() = try {
        Url.parseOrThrowUnableToParse("mellevo://reward")
    } catch (e: UnableToParseException) {
        throw UnableToParseException.Runtime(e)
    }

}
