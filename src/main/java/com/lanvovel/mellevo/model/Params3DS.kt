/*
 * Serializable holder for the URL and three parameter strings used by 3DS.
 */
package com.lanvovel.mellevo.model

import kotlinx.serialization.Serializable

@Serializable
data class Params3DS(
	val url: String,
	val mdParameter: String,
	val paReqParameter: String,
	val termsUrlParameter: String,
)
