/*
 * Looks up the socket base URL from the Koin-registered ApiConfiguration on each call.
 */
package com.lanvovel.mellevo.io.impl.socarapi

import org.koin.mp.KoinPlatform
import ua.mellevo.network.impl.configuration.ApiConfiguration

internal fun getMellevoApiBaseSocketUrl(): String =
    KoinPlatform.getKoin().get<ApiConfiguration>().baseSocketUrl
