package com.lanvovel.mellevo.io.impl.socarapi

/**
 * There is no trailing slash, because callers append "/" and the path.
 */
internal fun getMellevoApiBaseUrl(): String =
    "https://api.backend.example:9043"
