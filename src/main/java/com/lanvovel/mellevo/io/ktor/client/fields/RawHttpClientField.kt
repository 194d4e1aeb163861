package com.lanvovel.mellevo.io.ktor.client.fields

import com.cyrolor.data.io.utils.ktor.client.base.getHttpClient

import io.ktor.client.HttpClient

/**
 * Same as httpClient but with log = false, and re-evaluated on every read.
 */
val rawHttpClient: HttpClient get() = getHttpClient(log = false)
