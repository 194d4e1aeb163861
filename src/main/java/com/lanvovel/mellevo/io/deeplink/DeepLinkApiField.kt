/*
 * Every read of deepLinkApi returns the RealDeepLinkApi singleton rather than the mock.
 */
package com.lanvovel.mellevo.io.deeplink

val deepLinkApi: DeepLinkApi get() = RealDeepLinkApi
