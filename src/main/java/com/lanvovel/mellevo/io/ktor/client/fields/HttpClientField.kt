package com.lanvovel.mellevo.io.ktor.client.fields

import com.cyrolor.data.io.utils.ktor.client.base.getHttpClient

import io.ktor.client.HttpClient

/**
 * A getter, so every read calls getHttpClient again, with logging on.
 */
val httpClient: HttpClient get() = getHttpClient(log = true)
