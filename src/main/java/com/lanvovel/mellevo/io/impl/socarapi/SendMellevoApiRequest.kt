/*
 * Declares a blocking API request that returns the HttpResponse and signals failures by exception,
 * with GET and empty parameter and error-code sets as defaults.
 */
package com.lanvovel.mellevo.io.impl.socarapi

import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.network.http.HttpException
import ic.network.http.response.HttpResponse
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.empty.EmptyFiniteSet
import ic.util.code.json.JsonObject

/**
 * Same request shape as SendAuthorizedMellevoApiRequest, but NotAuthorizedError is not among the
 * declared exceptions.
 */
interface SendMellevoApiRequest {
    
    @Throws(
        IoException::class,
        HttpException::class,
        MessageException::class,
        InterruptedException::class,
    )
    /**
     * Each timeout defaults to 16 * 1024 = 16384 ms. The cast gives the untyped EmptyFiniteSet the
     * FiniteSet<Int> type needed for the default.
     */
    fun sendMellevoApiRequest(
        method: String = "GET",
        path: String,
        urlParams: FiniteMap<String, String> = EmptyFiniteMap(),
        expectedErrorCodes: FiniteSet<Int> = EmptyFiniteSet as FiniteSet<Int>,
        bodyJson: JsonObject? = null,
        connectTimeoutMs: Int = 16 * 1024,
        readTimeoutMs: Int = 16 * 1024,
    ): HttpResponse
}
