package com.lanvovel.mellevo.io.ktor.client.fields

import com.cyrolor.data.io.utils.ktor.client.base.getHttpClient

import io.ktor.client.HttpClient

/**
 * Same as httpClient but without the default headers, and re-evaluated on every read.
 */
val rawHttpClient: HttpClient get() = getHttpClient(enableDefaultHeaders = false)
