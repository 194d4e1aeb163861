/*
 * Contract for passing a deep link from where it arrives to the code that consumes it.
 */
package com.lanvovel.mellevo.io.deeplink

import ic.util.url.Url

interface DeepLinkApi {

    fun putDeepLink(deepLink: Url)

    fun getDeepLink(): Url?

}
