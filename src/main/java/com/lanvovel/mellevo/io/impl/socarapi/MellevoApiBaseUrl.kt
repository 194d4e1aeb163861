package com.lanvovel.mellevo.io.impl.socarapi

/**
 * There is no trailing slash, because callers append "/" and the path. The system property
 * mellevo.server, when set, replaces it.
 */
internal fun getMellevoApiBaseUrl(): String =
    System.getProperty("mellevo.server") ?: "https://api.backend.example:9043"

internal val mellevoApiBaseUrl: String @JvmName("mellevoApiBaseUrl") get() = getMellevoApiBaseUrl()
