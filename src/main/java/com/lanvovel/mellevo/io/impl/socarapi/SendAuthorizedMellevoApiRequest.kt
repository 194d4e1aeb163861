package com.lanvovel.mellevo.io.impl.socarapi

import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.network.http.HttpException
import ic.network.http.response.HttpResponse
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.empty.EmptyFiniteSet
import ic.util.code.json.JsonObject

import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * Отправляет запрос в [mellevoApiBaseUrl] от
 * имени аутентифицированного пользователя и получает его ответ.
 * @throws NotAuthorizedError Если пользователь не аутентифицирован
 * @throws HttpException Если ответ не ok, и его statusCode невозможно обработать
 * @throws IoException Если что-то пошло не так
 */
interface SendAuthorizedMellevoApiRequest {

    @Throws(
        IoException::class,
        HttpException::class,
        NotAuthorizedError::class,
        MessageException::class,
        InterruptedException::class,
    )
    /**
     * 401 and 403 responses surface as NotAuthorizedError. Codes in expectedErrorCodes come back
     * as the raw HttpException so the caller can branch on them. Default timeouts are 16 * 1024 =
     * 16384 ms, not 16000 as in the lambda variant.
     */
    fun sendAuthorizedMellevoApiRequest(
        method: String = "GET",
        path: String,
        urlParams: FiniteMap<String, String> = EmptyFiniteMap(),
        expectedErrorCodes: FiniteSet<Int> = EmptyFiniteSet as FiniteSet<Int>,
        bodyJson: JsonObject? = null,
        connectTimeoutMs: Int = 16 * 1024,
        readTimeoutMs: Int = 16 * 1024,
    ): HttpResponse
    
    
    /**
     * Returns null when no request was started, for example when there is no stored authorization.
     */
    @Deprecated("Use blocking method")
    fun sendAuthorizedMellevoApiRequestWithLambdas(
        method: String = "GET",
        path: String,
        urlParams: FiniteMap<String, String> = EmptyFiniteMap(),
        bodyJson: JsonObject? = null,
        connectTimeoutMs: Int = 16000,
        readTimeoutMs: Int = 16000,
        onFinish: () -> Unit = {},
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onHttpError: (HttpResponse) -> Unit,
        onSuccess: (HttpResponse) -> Unit,
    ): (Task?)
}
