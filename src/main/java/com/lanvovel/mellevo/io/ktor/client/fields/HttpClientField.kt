package com.lanvovel.mellevo.io.ktor.client.fields

import com.cyrolor.data.io.utils.ktor.client.base.getHttpClient

import io.ktor.client.HttpClient

/**
 * A getter, so every read calls getHttpClient again, with the default headers (language, token,
 * device and versions) on every request.
 */
val httpClient: HttpClient get() = getHttpClient(enableDefaultHeaders = true)
