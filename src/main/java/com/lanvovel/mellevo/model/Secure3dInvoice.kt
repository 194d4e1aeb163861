/*
 * Carries a single url, and @Serializable lets kotlinx.serialization encode and decode it.
 */
package com.lanvovel.mellevo.model

import kotlinx.serialization.Serializable

@Serializable
data class Secure3dInvoice(
	val url: String
)
