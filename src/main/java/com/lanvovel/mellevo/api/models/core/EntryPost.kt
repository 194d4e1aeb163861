package com.lanvovel.mellevo.api.models.core

import com.google.gson.annotations.SerializedName

/**
 * The answer of a POST that only acknowledges the request.
 *
 * @param message Text the server adds, if any
 */
data class EntryPost(@SerializedName("message") val message: String?)
